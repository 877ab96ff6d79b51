// Stand-in for the mobile ads SDK (app open ad): a load answers on the main looper; show goes through its ad client.
package adformats;

import adbase.AdError;

import adcallbacks.AppOpenAdLoadCallback;

import adclient.AdManager;

import ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppOpenAd {
    public final AdManager client = new AdManager();

    // No network: a request with an ad unit id loads; one without fails, as the SDK answers an invalid request.
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.onAdFailedToLoad(new AdError("Invalid request: missing ad unit id."));
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void show(Activity activity) {
        client.show(activity);
    }
}
