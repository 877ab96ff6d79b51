// Stand-in for the mobile ads SDK (full-screen ad client): holds the full-screen callback and reports a show through it.
package adclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adbase.AdError;

import adcallbacks.FullScreenContentCallback;

public final class AdManager {
    public FullScreenContentCallback callback;

    public void setFullScreenCallback(FullScreenCallbackAdapter adapter) throws RemoteException {
        callback = adapter.callback;
    }

    // There is no ad content: a show reports shown, then dismissed, on the main looper as the ad screen would.
    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        // Without a callback, nothing is shown here, whereas the SDK's ad still appears without
        // one.
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad in.")));
            return;
        }
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }
}
