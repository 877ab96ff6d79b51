/*
 * Receives the result of a request sent by AppOpenAdManager.loadAd and, on success, stores the ad
 * and the current time in the manager so that both showing and the four-hour freshness check can
 * use them.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

import adbase.AdError;

import adcallbacks.AppOpenAdLoadCallback;

import adformats.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // A failed load leaves the manager's ad and loadTime as they were, so the next foreground
        // start tries to load again.
        Log.d("ZDNPLX_ADS_OP", "onAppOpenAdFailedToLoad: " + error);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.manager.appOpenAd = ad;
        this.manager.loadTime = new Date().getTime();
        Log.d("ZDNPLX_ADS_OP", "onAppOpenAdLoaded");
    }
}
