// Stand-in for the support media library (placeholder session callback): does nothing until the real callback replaces it.
package android.support.v4.media.session;

public class h_2 extends MediaSessionCompat.Callback {
}
