/*
 * One callback class serves three owners, chosen by type: 0 for AppOpenAdManager, 1 for
 * InterstitialAdListener, and any other value for a kr listener; target holds that owner and is
 * cast to match. When an ad shows, type 0 sets the shared isShowingAd flag and type 1 clears the
 * activity's stored interstitial. When an ad is dismissed, type 0 drops the ad, clears the flag
 * and starts the next load, while type 1 clears the interstitial and loads a new one unless the
 * activity reports premium access. The default branches forward the close and open events to k on
 * the kr listener.
 */
package app.ads;

import O1.w_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.kr;
import com.torleza.soundboard.MainActivity;
import com.torleza.soundboard.R;

import app.soundboard.InterstitialAdListener;

import adbase.AdError;

import adcallbacks.FullScreenContentCallback;

import adformats.InterstitialAd;

import w1.i_2;

import y1.j;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * It must agree with the runtime class of target, or the cast in the matching branch throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public FullScreenAdCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                Log.d("ZDNPLX_ADS_OP", "onAdDismissedFullScreenContent");
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // Clearing the ad first makes loadAd's null check pass, so a new request is sent
                // at once unless consentHelper.A() returns true.
                appOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            case 1:
                Log.d("ZDNPLX_ADS", "AdMob interstitial was dismissed.");
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) target;
                interstitialAdListener.activity.interstitialAd = null;
                if (!interstitialAdListener.activity.hasPremiumAccess()) {
                    MainActivity mainActivity = interstitialAdListener.activity;
                    String adUnitId = mainActivity.getResources().getString(R.string.admob_interstitial_id);
                    // The reload reuses the activity's shared adRequest and gets a fresh listener
                    // bound to the same activity.
                    InterstitialAd.load(mainActivity, adUnitId, mainActivity.adRequest, new InterstitialAdListener(mainActivity));
                }
                // isReady is only reset to false here, and both paths return the same way.
                if (interstitialAdListener.activity.isReady) {
                    Log.d("ZDNPLX_ADS", "Abstract startAudio()");
                    interstitialAdListener.activity.isReady = false;
                    return;
                }
                return;
            default:
                kr adapterListener = (kr) target;
                adapterListener.getClass();
                w_2.c("#008 Must be called on the main UI thread.");
                i_2.d("Adapter called onAdClosed.");
                try {
                    // A RemoteException from this call is logged, not rethrown.
                    adapterListener.k.c();
                    return;
                } catch (RemoteException e) {
                    i_2.k("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.type) {
            case 0:
                Log.d("ZDNPLX_ADS_OP", "onAdFailedToShowFullScreenContent: " + error);
                return;
            case 1:
                Log.d("ZDNPLX_ADS", "AdMob interstitial failed to show.");
                return;
            default:
                // A failure to show changes no state for any type; it is only logged for types 0
                // and 1.
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                Log.d("ZDNPLX_ADS_OP", "onAdShowedFullScreenContent");
                AppOpenAdManager.isShowingAd = true;
                return;
            case 1:
                ((InterstitialAdListener) target).activity.interstitialAd = null;
                Log.d("ZDNPLX_ADS", "Admob interstitial was shown.");
                return;
            default:
                kr adapterListener = (kr) target;
                adapterListener.getClass();
                w_2.c("#008 Must be called on the main UI thread.");
                i_2.d("Adapter called onAdOpened.");
                try {
                    adapterListener.k.r();
                    return;
                } catch (RemoteException e) {
                    i_2.k("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    /**
     * This constructor always sets type 2, so the dismissed and shown callbacks take the default branch. The adapter
     * argument is not kept.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, j listener) {
        this.type = 2;
        this.target = listener;
    }
}
