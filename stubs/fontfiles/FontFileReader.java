// Stand-in for AndroidX core (TypefaceCompatUtil): maps the file at a file:// or content:// Uri into memory.
package fontfiles;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FontFileReader {
    // The resolver opens both schemes as a FileInputStream (content:// as ParcelFileDescriptor.AutoCloseInputStream).
    public static ByteBuffer mapBuffer(Context context, Uri uri) {
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
