// Stand-in for the mobile ads SDK (app open ad load callback): load failed, or loaded with the ad.
package adcallbacks;

import adbase.AdError;

import adformats.AppOpenAd;

public abstract class AppOpenAdLoadCallback {
    public abstract void onAdFailedToLoad(AdError error);

    public abstract void onAdLoaded(AppOpenAd ad);
}
