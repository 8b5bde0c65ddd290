package unnamed;

import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes data compressed to an underlying output stream.
 */
public class ArchiveOutputStream extends DeflaterOutputStream {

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
        super(out, deflater(level, dictionary), autoflush);
    }

    /**
     * Creates an instance of ArchiveOutputStream with default compression.
     *
     * @param out       the underlying output stream.
     * @param autoflush the flag passed to the base stream.
     */
    public ArchiveOutputStream(OutputStream out, boolean autoflush) {
        super(out, new Deflater(Deflater.DEFAULT_COMPRESSION, false), autoflush);
    }

    private static Deflater deflater(int level, byte[] dictionary) {
        Deflater deflater = new Deflater(level);
        if (dictionary != null) {
            deflater.setDictionary(dictionary);
        }
        return deflater;
    }
}
