// Stand-in for the mobile ads SDK (interstitial loader): a load answers its callback on the main looper.
package interstitial;

import adcallbacks.InterstitialLoadCallback;

import ads.AdRequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.la;

import m1.k_2;

public final class AdLoader {
    // No network: a request with an ad unit id loads; one without fails, as the SDK answers an invalid request.
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.onAdFailedToLoad(new k_2("Invalid request: missing ad unit id."));
            } else {
                callback.onAdLoaded(new la());
            }
        });
    }
}
