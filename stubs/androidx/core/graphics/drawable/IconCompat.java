// Stand-in for androidx.core (IconCompat): a bitmap icon; NotificationBuilder turns b into a framework Icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public class IconCompat {
    public Bitmap b;

    // Only type 1 (bitmap) is used here.
    public IconCompat(int type) {
    }
}
