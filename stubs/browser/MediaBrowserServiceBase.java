// Stand-in for androidx.media (MediaBrowserServiceCompat): a Service that holds the media session token.
package browser;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.k_2;

public abstract class MediaBrowserServiceBase extends Service {
    public MediaSessionCompat.Token sessionToken;
    public final k_2 impl = new k_2();
    public final Dispatcher handler = new Dispatcher();

    public MediaBrowserServiceBase() {
        impl.d = this;
    }

    public static final class Dispatcher extends Handler {
        public Dispatcher() {
            super(Looper.getMainLooper());
        }

        // Runs at once on the main thread, else posts to it.
        public void dispatch(Runnable r) {
            if (Looper.myLooper() == getLooper()) {
                r.run();
            } else {
                post(r);
            }
        }
    }
}
