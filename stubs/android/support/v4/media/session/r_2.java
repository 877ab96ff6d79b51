// Stand-in for the support media library (PlaybackState API helpers): static calls on the framework PlaybackState builders.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

/**
 * Each helper makes one framework call on a PlaybackState or CustomAction builder and returns any
 * result it gives, just as the library's helpers do.
 */
public final class r_2 {
    public static void a(PlaybackState.Builder b, PlaybackState.CustomAction action) {
        b.addCustomAction(action);
    }

    public static PlaybackState.CustomAction b(PlaybackState.CustomAction.Builder b) {
        return b.build();
    }

    public static PlaybackState c(PlaybackState.Builder b) {
        return b.build();
    }

    public static PlaybackState.Builder d() {
        return new PlaybackState.Builder();
    }

    public static PlaybackState.CustomAction.Builder e(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    public static void s(PlaybackState.Builder b, long actions) {
        b.setActions(actions);
    }

    public static void t(PlaybackState.Builder b, long id) {
        b.setActiveQueueItemId(id);
    }

    public static void u(PlaybackState.Builder b, long position) {
        b.setBufferedPosition(position);
    }

    public static void v(PlaybackState.Builder b, CharSequence error) {
        b.setErrorMessage(error);
    }

    public static void w(PlaybackState.CustomAction.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static void x(PlaybackState.Builder b, int state, long position, float speed, long updateTime) {
        b.setState(state, position, speed, updateTime);
    }
}
