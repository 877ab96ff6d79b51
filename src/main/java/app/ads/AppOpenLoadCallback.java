package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.k6;

import java.util.Date;

import m1.k_2;

import o1.a_2;

/**
 * Loads are started by AppOpenAdManager.loadAd; the stored ad and loadTime below are what its
 * four-hour freshness check reads.
 */
public final class AppOpenLoadCallback extends a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void b(k_2 error) {
        Log.d("ZDNPLX_ADS_OP", "onAppOpenAdFailedToLoad: " + error);
    }

    @Override
    public final void d(Object ad) {
        // Stores the ad together with its load time. The manager treats the ad as stale once four
        // hours have passed since loadTime.
        this.manager.appOpenAd = (k6) ad;
        this.manager.loadTime = new Date().getTime();
        Log.d("ZDNPLX_ADS_OP", "onAppOpenAdLoaded");
    }
}
