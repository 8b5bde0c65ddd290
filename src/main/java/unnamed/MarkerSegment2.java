/*
 * Keeps a marker value with three byte arrays and writes the arrays, but not the marker, to a
 * stream; the superclass is built with null.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Three byte blocks written one after another, tagged with a marker value.
 */
public class MarkerSegment2 extends ContentWriter {

    public final byte[] header;
    public final byte[] body;
    public final byte[] trailer;

    public final int marker;

    /**
     * Writes in the constructor's argument order: header, trailer, then body.
     */
    public void writeTo(final OutputStream stream) throws IOException {
        stream.write(header);
        stream.write(trailer);
        stream.write(body);
    }

    public MarkerSegment2(final int marker,
                          final byte[] header,
                          final byte[] trailer,
                          final byte[] body) {
        super(null);
        this.marker = marker;
        this.header = header;
        this.trailer = trailer;
        this.body = body;
    }
}
