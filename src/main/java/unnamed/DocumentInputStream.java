package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the bytes of a stream of a compound file.
 */
public class DocumentInputStream extends ByteArrayInputStream {
    public DocumentInputStream(StreamEntry entry) throws IOException {
        super(((MetadataTag) entry).getDocument().getData());
    }
}
