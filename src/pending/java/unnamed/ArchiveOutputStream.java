package unnamed;

import java.io.OutputStream;

/**
 * Writes data compressed to an underlying output stream.
 */
public class ArchiveOutputStream extends StreamWriterBase {

    /**
     * Creates an instance of ArchiveOutputStream with the flag set to
     * {@code true}.
     *
     * @param out the underlying output stream.
     */
    public ArchiveOutputStream(OutputStream out) {
        this(out, true);
    }

    /**
     * Creates an instance of ArchiveOutputStream.
     *
     * @param out        the underlying output stream.
     * @param autoflush  the flag passed to the base stream.
     * @param level      the compression level.
     * @param dictionary the dictionary.
     */
    public ArchiveOutputStream(OutputStream out, boolean autoflush, int level,
                               byte[] dictionary) {
        super(out, new CodecSettings(level, dictionary), autoflush);
    }

    /**
     * Creates an instance of ArchiveOutputStream with default compression.
     *
     * @param out       the underlying output stream.
     * @param autoflush the flag passed to the base stream.
     */
    public ArchiveOutputStream(OutputStream out, boolean autoflush) {
        super(out, new CodecSettings(false), autoflush);
    }
}
