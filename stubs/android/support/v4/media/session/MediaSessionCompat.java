// Stand-in for the support media library (MediaSessionCompat): holder of the session impl, its controller and listeners;
// its Token wraps the framework session token and the in-process session it names; its Callback is the session callback.
package android.support.v4.media.session;

import android.media.session.MediaSession;

import controller.MediaSessionController;

import java.util.List;

public class MediaSessionCompat {
    public static int m;
    public n_2 j;
    public MediaSessionController k;
    public List<Object> l;

    public static final class Token {
        public final MediaSession.Token a;
        public final n_2 b;

        public Token(MediaSession.Token a, n_2 b) {
            this.a = a;
            this.b = b;
        }
    }

    public static class Callback {
        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }

        public void onStop() {
        }
    }
}
