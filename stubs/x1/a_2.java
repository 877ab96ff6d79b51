// Stand-in for the mobile ads SDK (interstitial loader): the same load as interstitial.AdLoader.load.
package x1;

import adcallbacks.InterstitialLoadCallback;

import ads.AdRequest;

import android.content.Context;

import interstitial.AdLoader;

public final class a_2 {
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        AdLoader.load(context, adUnitId, request, callback);
    }
}
