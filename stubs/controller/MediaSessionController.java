// Stand-in for the support media library (MediaControllerCompat): a controller for the session named by a token.
package controller;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.f_2;

public class MediaSessionController {
    public final f_2 impl;

    public MediaSessionController(Context context, MediaSessionCompat.Token token) {
        // The context goes unused, where MediaControllerCompat passes it to the framework
        // MediaController it builds.
        impl = new f_2(token);
    }
}
