// Stand-in for EmojiCompat (MetadataRepo): the loaded emoji typeface and the font's table count.
package emoji;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public final Typeface typeface;
    public final int tableCount;

    public EmojiMetadataRepo(Typeface typeface, int tableCount) {
        this.typeface = typeface;
        this.tableCount = tableCount;
    }
}
