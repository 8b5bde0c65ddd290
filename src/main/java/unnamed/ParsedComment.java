package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The text that a block of bytes of a {@link TiffMetadata} maker note begins with: the printable
 * characters up to the first NUL, trimmed. A block that begins with no such text has none.
 */
public class ParsedComment {

    @CheckForNull
    private final String text;

    public ParsedComment(@Nonnull byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            int c = bytes[end] & 0xff;
            if (c < 0x20 || c > 0x7e) {
                break;
            }
            end++;
        }
        boolean closed = end == bytes.length || bytes[end] == 0;
        String found = closed ? new String(bytes, 0, end, java.nio.charset.StandardCharsets.US_ASCII).trim() : "";
        this.text = found.isEmpty() ? null : found;
    }

    /** The text, or null when the block begins with none. */
    @CheckForNull
    public String getText() {
        return text;
    }

    @Override
    @Nonnull
    public String toString() {
        return String.valueOf(text);
    }
}
