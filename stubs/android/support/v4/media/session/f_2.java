// Stand-in for the support media library (MediaControllerCompat implementation): a controller whose a is the session it controls, in process.
package android.support.v4.media.session;

public class f_2 {
    // A framework MediaController's dispatch does not reach the session under Robolectric, so keys go to the session directly.
    public final n_2 a;

    public f_2(MediaSessionCompat.Token token) {
        a = token.b;
    }
}
