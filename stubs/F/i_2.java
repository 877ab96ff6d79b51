// Stand-in for the consent SDK (consent information): this app shows no consent form, so ad requests never wait for one.
package F;

import android.content.Context;

public final class i_2 {
    public i_2(Context context) {
    }

    public boolean A() {
        return false;
    }
}
