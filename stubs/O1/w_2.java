// Stand-in for the Play services base library (preconditions): checks that the caller is on the main thread.
package O1;

import android.os.Looper;

public final class w_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
