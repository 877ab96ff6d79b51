// Stand-in for the support media library (MediaSessionCompat.Callback): session callback, b play, a pause, c next, d previous, e stop.
package android.support.v4.media.session;

public class k_2 {
    // The owner when this serves as a browser service's impl (MediaBrowserServiceBase sets itself).
    public Object d;

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
