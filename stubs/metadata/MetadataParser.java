// Stand-in for EmojiCompat (MetadataListReader): reads the table count from the font file's header.
package metadata;

import java.nio.ByteBuffer;

public class MetadataParser {
    // An OpenType header holds the number of tables as a big-endian uint16 at offset 4.
    public static int parse(ByteBuffer buffer) {
        // Returns only the table count, where EmojiCompat's reader goes on to read the emoji
        // metadata table.
        return buffer.getShort(4) & 0xFFFF;
    }
}
