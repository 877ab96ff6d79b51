// Stand-in for the mobile ads SDK (client logging): writes to the Android log.
package w1;

import android.util.Log;

public final class i_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
