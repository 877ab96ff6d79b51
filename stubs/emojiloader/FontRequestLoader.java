// Stand-in for EmojiCompat (font request loader): fetches a local font file and reports to its callback.
package emojiloader;

import android.content.Context;
import android.net.Uri;

import emoji.EmojiMetadataRepo;

import java.io.File;

public class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public Callback callback;
    private final File fontFile;

    public FontRequestLoader(Context context, File fontFile, Callback callback) {
        this.context = context;
        this.fontFile = fontFile;
        this.callback = callback;
    }

    // Status 0: the font file exists; 1: it is missing.
    public Result fetchFonts() {
        // Checks a local file instead of asking a font provider through FontsContractCompat; 0 and
        // 1 match its OK and font-not-found codes.
        return new Result(fontFile.exists() ? 0 : 1, Uri.fromFile(fontFile));
    }

    public void release() {
        synchronized (lock) {
            callback = null;
        }
    }

    public interface Callback {
        void onLoaded(EmojiMetadataRepo repo);

        void onFailed(Throwable t);
    }

    public static class Result {
        public final int statusCode;
        public final Uri fileUri;

        public Result(int statusCode, Uri fileUri) {
            this.statusCode = statusCode;
            this.fileUri = fileUri;
        }
    }
}
