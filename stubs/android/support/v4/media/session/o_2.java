// Stand-in for the support media library (MediaSessionCompat implementation for API 29+): the same framework-backed session as n_2.
package android.support.v4.media.session;

import android.content.Context;

public class o_2 extends n_2 {
    public o_2(Context context) {
        super(context);
    }
}
