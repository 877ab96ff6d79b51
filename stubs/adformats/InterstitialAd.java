// Stand-in for the mobile ads SDK (interstitial ad): the loaded interstitial (la is the one implementation) and its load,
// which answers its callback on the main looper.
package adformats;

import adbase.AdError;

import adcallbacks.InterstitialLoadCallback;

import ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.la;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    // No network: a request with an ad unit id loads; one without fails, as the SDK answers an invalid request.
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.onAdFailedToLoad(new AdError("Invalid request: missing ad unit id."));
            } else {
                callback.onAdLoaded(new la());
            }
        });
    }
}
