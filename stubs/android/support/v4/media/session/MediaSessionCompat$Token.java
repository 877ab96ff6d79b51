// Stand-in for the support media library (MediaSessionCompat.Token): wraps the framework session token and the in-process session it names.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public final class MediaSessionCompat$Token {
    public final MediaSession.Token a;
    public final n_2 b;

    public MediaSessionCompat$Token(MediaSession.Token a, n_2 b) {
        this.a = a;
        this.b = b;
    }
}
