package app.soundboard;

import adbase.AdError;

import adcallbacks.InterstitialLoadCallback;

import adclient.AdManager;
import adclient.FullScreenCallbackAdapter;

import adformats.InterstitialAd;

import adutil.AdLogger;

import android.os.RemoteException;
import android.util.Log;

import app.ads.FullScreenAdCallback;

import com.google.android.gms.internal.ads.la;
import com.torleza.soundboard.MainActivity;

/**
 * Keeps the last loaded interstitial in activity.interstitialAd, which holds null when no ad is
 * loaded.
 */
public final class InterstitialAdListener extends InterstitialLoadCallback {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity a) {
        activity = a;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.d("SOUNDBOARD_ADS", "Admob interstitial onAdFailedToLoad, error = " + adError.message);
        // A failed load clears the reference so no earlier ad stays in place.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        activity.interstitialAd = loadedAd;
        Log.d("SOUNDBOARD_ADS", "AdMob interstitial onAdLoaded");

        FullScreenAdCallback callback = new FullScreenAdCallback(1, this);
        la interstitialAd = (la) activity.interstitialAd;
        // The callback is set across a process boundary. A RemoteException is only logged, and the
        // ad stays stored without a full-screen callback. A null client leaves it without one too.
        try {
            AdManager adManager = interstitialAd.client;
            if (adManager != null) {
                adManager.setFullScreenCallback(new FullScreenCallbackAdapter(callback));
            }
        } catch (RemoteException e) {
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
