// Stand-in for the mobile ads SDK (interstitial load callback): onAdLoaded gets the loaded interstitial (la).
package adcallbacks;

import adbase.AdError;

import adformats.InterstitialAd;

public abstract class InterstitialLoadCallback {
    public abstract void onAdFailedToLoad(AdError error);

    public abstract void onAdLoaded(InterstitialAd ad);
}
