// Stand-in for AndroidX core (TypefaceCompat): builds a Typeface in the given style from the first fetched font file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import emojiloader.FontRequestLoader;

public class TypefaceBuilder {
    public static final TypefaceBuilder instance = new TypefaceBuilder();

    // The loader's results are file:// Uris.
    public Typeface createTypeface(Context context, FontRequestLoader.Result[] fonts, int style) {
        try {
            // Uses only fonts[0], while TypefaceCompat picks the best weight and italic match.
            return Typeface.create(Typeface.createFromFile(fonts[0].fileUri.getPath()), style);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
