// Stand-in for the support media library (MediaSessionCompat): holder of the session impl, its controller and listeners.
package android.support.v4.media.session;

import controller.MediaSessionController;

import java.util.List;

public class MediaSessionCompat {
    public static int m;
    public n_2 j;
    public MediaSessionController k;
    public List<Object> l;
}
