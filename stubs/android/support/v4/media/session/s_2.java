// Stand-in for the support media library (PlaybackState API 22 helper): sets the extras on a framework PlaybackState builder.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class s_2 {
    public static void b(PlaybackState.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}
