/*
 * Immutable holder that links header and body byte arrays to their owning TileParams and decoder
 * metadata; the arrays are stored as given, not copied.
 */
package unnamed;

public class EncodedData {
    public final byte[] header;
    public final byte[] body;
    public final TileParams owner;
    public final AbstractImageDecoder meta;

    public EncodedData(TileParams owner, byte[] header, byte[] body, AbstractImageDecoder meta) {
        this.owner = owner;
        this.header = header;
        this.body = body;
        this.meta = meta;
    }
}
