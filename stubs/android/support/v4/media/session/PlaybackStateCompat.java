// Stand-in for the support media library (PlaybackStateCompat): plain playback state fields, turned into a framework PlaybackState by the caller.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/**
 * Keeps the given playback values in final fields, except the error code; u, the framework state,
 * is never set by this constructor.
 */
public final class PlaybackStateCompat {
    public static final int STATE_NONE = PlaybackState.STATE_NONE;
    public static final long ACTION_STOP = PlaybackState.ACTION_STOP;
    public static final long ACTION_PAUSE = PlaybackState.ACTION_PAUSE;
    public static final long ACTION_PLAY = PlaybackState.ACTION_PLAY;
    public static final long ACTION_SKIP_TO_PREVIOUS = PlaybackState.ACTION_SKIP_TO_PREVIOUS;
    public static final long ACTION_SKIP_TO_NEXT = PlaybackState.ACTION_SKIP_TO_NEXT;

    public final int j;
    public final long k;
    public final long l;
    public final float m;
    public final long n;
    public final CharSequence p;
    public final long q;
    public final List<CustomAction> r;
    public final long s;
    public final Bundle t;
    public PlaybackState u;

    // errorCode has no framework counterpart and is not kept.
    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        j = state;
        k = position;
        l = bufferedPosition;
        m = speed;
        n = actions;
        p = errorMessage;
        q = updateTime;
        r = customActions;
        s = activeItemId;
        t = extras;
    }

    /**
     * Plain mutable fields with no constructor, where the library's custom action has final fields
     * set through its Builder.
     */
    public static final class CustomAction {
        public String j;
        public CharSequence k;
        public int l;
        public Bundle m;
    }
}
