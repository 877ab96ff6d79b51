// Stand-in for androidx.media (browser service task): code 24 sets the session token on the browser service.
package runnables;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.k_2;

import browser.MediaBrowserServiceBase;

public final class MediaSessionTask implements Runnable {
    private final k_2 impl;
    private final MediaSessionCompat.Token token;
    private final int code;

    public MediaSessionTask(k_2 impl, MediaSessionCompat.Token token, int code, boolean unused) {
        this.impl = impl;
        this.token = token;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 24) {
            ((MediaBrowserServiceBase) impl.d).sessionToken = token;
        }
    }
}
