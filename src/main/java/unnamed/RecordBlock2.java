/*
 * Serialises a record made of an 8-byte header, four shorts, an optional block of five bounds
 * shorts and a trailing byte payload, to and from byte arrays. The dirty flag chooses the layout.
 * When it is false, the bounds are present and the fixed body is 18 bytes; when it is true, they
 * are omitted and the body is 8 bytes. read sets the flag from the length it finds, and the bounds
 * setters clear it. size, write and read all derive offsets from the flag, so they must stay in
 * agreement.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class RecordBlock2 extends BinaryRecord {
    private short sequence;
    private short type;
    private short flags;
    private short reserved;
    /**
     * True when the bounds shorts are absent from the serialised form; it starts false, so a new
     * record writes them.
     */
    private boolean dirty;

    public RecordBlock2() {
        this.dirty = false;
    }

    public short getType() {
        return this.type;
    }

    public void setType(final short type) {
        this.type = type;
    }

    public short getFlags() {
        return this.flags;
    }

    public void setFlags(final short flags) {
        this.flags = flags;
    }

    public short getSequence() {
        return this.sequence;
    }

    public void setSequence(final short sequence) {
        this.sequence = sequence;
    }

    public short getReserved() {
        return this.reserved;
    }

    public void setReserved(final short reserved) {
        this.reserved = reserved;
    }

    @Override
    public int size() {
        // Example: a record that is not dirty, with a 3-byte payload, gives 8 + 18 + 3 = 29; a
        // null payload counts as zero bytes.
        return 8 + (this.dirty ? 8 : 18) + ((this.data == null) ? 0 : this.data.length);
    }

    public short getLeft() {
        return this.left;
    }

    public void setLeft(final short left) {
        // Setting any bounds field clears dirty, so the value is included in the next write.
        this.dirty = false;
        this.left = left;
    }

    public short getTop() {
        return this.top;
    }

    public void setTop(final short top) {
        this.dirty = false;
        this.top = top;
    }

    public short getRight() {
        return this.right;
    }

    public void setRight(final short right) {
        this.dirty = false;
        this.right = right;
    }

    public short getBottom() {
        return this.bottom;
    }

    public void setBottom(final short bottom) {
        this.dirty = false;
        this.bottom = bottom;
    }

    public short getResolution() {
        return this.resolution;
    }

    public void setResolution(final short resolution) {
        this.dirty = false;
        this.resolution = resolution;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(final byte[] data) {
        this.data = data;
    }

    @Override
    public String name() {
        return IndexedLabel.unscramble("");
    }

    @Override
    public int write(final int offset, final byte[] data, final SerializationListener event) {
        // The listener first receives the start offset, then, after writing, the end offset and
        // the byte count.
        event.beforeWrite(offset, this.getMagic(), this);
        // A null payload is replaced by an empty array, so after a write getData returns a
        // non-null array.
        if (this.data == null) {
            this.data = new byte[0];
        }
        // The target array needs room for size() bytes from offset.
        ByteReader2.putShort(data, offset, this.getOptions());
        ByteReader2.putShort(data, offset + 2, this.getMagic());
        // The length field counts only the bytes after the 8-byte header: the fixed body plus the
        // payload.
        ByteReader2.putInt(data, offset + 4, (this.dirty ? 8 : 18) + this.data.length);
        ByteReader2.putShort(data, offset + 8, this.type);
        ByteReader2.putShort(data, offset + 10, this.flags);
        ByteReader2.putShort(data, offset + 12, this.sequence);
        ByteReader2.putShort(data, offset + 14, this.reserved);
        if (!this.dirty) {
            ByteReader2.putShort(data, offset + 16, this.left);
            ByteReader2.putShort(data, offset + 18, this.top);
            ByteReader2.putShort(data, offset + 20, this.right);
            ByteReader2.putShort(data, offset + 22, this.bottom);
            ByteReader2.putShort(data, offset + 24, this.resolution);
        }
        // The payload follows the last fixed field: at offset 16 without bounds, and at 26 with
        // them.
        System.arraycopy(this.data, 0, data, offset + (this.dirty ? 16 : 26), this.data.length);
        // The return value equals size(), for example 29 for a record with bounds and a 3-byte
        // payload.
        final int l = offset + 8 + (this.dirty ? 8 : 18) + this.data.length;
        event.afterWrite(l, this.getMagic(), l - offset, this);
        return l - offset;
    }

    @Override
    public int read(final byte[] data, final int offset, final BytesDecoder fetcher) {
        // size is the body length after the 8-byte header, as readHeader reports it; whatever
        // remains after the parsed fields becomes the payload.
        int size = readHeader(data, offset);
        final int start = offset + 8;
        int cursor = 0;
        // A body of exactly 4 bytes is read as payload only: no fields are parsed, and dirty keeps
        // its current value.
        if (size != 4) {
            this.type = ByteReader2.getShort(data, start + cursor);
            cursor += 2;
            this.flags = ByteReader2.getShort(data, start + cursor);
            cursor += 2;
            this.sequence = ByteReader2.getShort(data, start + cursor);
            cursor += 2;
            this.reserved = ByteReader2.getShort(data, start + cursor);
            cursor += 2;
            // A body shorter than 18 bytes has no bounds block and marks the record dirty; the
            // bounds fields keep their previous values.
            if (size < 18) {
                this.dirty = true;
            } else {
                this.left = ByteReader2.getShort(data, start + cursor);
                cursor += 2;
                this.top = ByteReader2.getShort(data, start + cursor);
                cursor += 2;
                this.right = ByteReader2.getShort(data, start + cursor);
                cursor += 2;
                this.bottom = ByteReader2.getShort(data, start + cursor);
                cursor += 2;
                this.resolution = ByteReader2.getShort(data, start + cursor);
                cursor += 2;
                this.dirty = false;
            }
        }
        // Example: a 21-byte body parses 18 bytes of fields and leaves a 3-byte payload, and the
        // method returns 8 + 18 + 3 = 29.
        size -= cursor;
        this.data = new byte[size];
        System.arraycopy(data, start + cursor, this.data, 0, size);
        return 8 + cursor + size;
    }

    /**
     * Holds the same value that getMagic returns; toString prints this constant in hex.
     */
    public static final short MAGIC = -4080;
    private short bottom;
    private short top;
    private short left;
    private short resolution;
    private byte[] data;
    private short right;
    public static final String EMPTY = "";

    @Override
    public short getMagic() {
        return -4080;
    }


    @Override
    public String toString() {
        // Lines are joined with a separator read from a system property.
        final String newLine = System.getProperty(SubStream.j(""));
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        String data;
        // If the hex dump fails, a fixed text replaces the payload dump and the exception is not
        // propagated.
        try {
            HexFormat.dump(this.data, 0L, buffer, 0);
            data = buffer.toString();
        } catch (Exception ex) {
            data = IndexedLabel.unscramble("");
        }
        return this.getClass().getName() + "" + newLine + SubStream.j("") + HexFormat.toHex(MAGIC) + newLine + IndexedLabel.unscramble("") + HexFormat.toHex(this.getOptions()) + newLine + SubStream.j("") + this.type + newLine + IndexedLabel.unscramble("") + this.flags + newLine + SubStream.j("") + this.sequence + newLine + IndexedLabel.unscramble("") + this.reserved + newLine + SubStream.j("") + this.left + newLine + IndexedLabel.unscramble("") + this.top + newLine + SubStream.j("") + this.right + newLine + IndexedLabel.unscramble("") + this.bottom + newLine + SubStream.j("") + this.resolution + newLine + IndexedLabel.unscramble("") + newLine + data;
    }
}
