// Stand-in for the mobile ads SDK (full-screen ad client): holds the full-screen callback j and reports a show through it.
package adclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import m1.a_2;
import m1.r_2;

public final class AdManager {
    public r_2 j;

    public void setFullScreenCallback(FullScreenCallbackAdapter adapter) throws RemoteException {
        j = adapter.callback;
    }

    // There is no ad content: a show reports shown, then dismissed, on the main looper as the ad screen would.
    public void show(Activity activity) {
        r_2 callback = j;
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null) {
            main.post(() -> callback.c(new a_2("No activity to show the ad in.")));
            return;
        }
        main.post(callback::e);
        main.post(callback::a);
    }
}
