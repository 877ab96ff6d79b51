// Stand-in for the support media library (MediaSessionCompat implementation): holds a framework MediaSession and adapts a MediaSessionCompat.Callback to it.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.view.KeyEvent;

import java.util.concurrent.atomic.AtomicReference;

public class n_2 {
    public final MediaSession a;
    public final FrameworkCallback b = new FrameworkCallback();
    public final MediaSessionCompat.Token c;
    public final Object d = new Object();
    public final RemoteCallbackList<b_2> e = new RemoteCallbackList<>();
    public PlaybackStateCompat f;

    public n_2(Context context) {
        a = new MediaSession(context, "MusicService");
        c = new MediaSessionCompat.Token(a.getSessionToken(), this);
    }

    public void setCallback(MediaSessionCompat.Callback callback, Handler handler) {
        b.j.set(callback);
        a.setCallback(b, handler);
    }

    // Media keys from the controller: the framework callback maps them to play/pause/... as the state's actions allow.
    public boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        return b.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent));
    }

    // Framework callback forwarding to the current MediaSessionCompat.Callback; onMediaButtonEvent stays the framework's key mapping.
    public static final class FrameworkCallback extends MediaSession.Callback {
        /**
         * Only play, pause, skip and stop reach the compat callback here; the library's adapter
         * also forwards seeking, custom actions, play-from-id and other calls, which this class
         * drops.
         */
        public final AtomicReference<MediaSessionCompat.Callback> j = new AtomicReference<>();

        @Override
        public void onPlay() {
            if (j.get() != null) j.get().onPlay();
        }

        @Override
        public void onPause() {
            if (j.get() != null) j.get().onPause();
        }

        @Override
        public void onSkipToNext() {
            if (j.get() != null) j.get().onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            if (j.get() != null) j.get().onSkipToPrevious();
        }

        @Override
        public void onStop() {
            if (j.get() != null) j.get().onStop();
        }
    }
}
