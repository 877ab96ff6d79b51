// Stand-in for the mobile ads SDK (client logging): writes to the Android log.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
