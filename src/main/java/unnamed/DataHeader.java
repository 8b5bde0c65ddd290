/*
 * Holds a record of five 16-bit fields plus an optional sixth one. The record is read from a
 * DataInput, written back to a DataWriter in the same order, and printed as labelled hexadecimal
 * lines. Whether the optional field is present decides the reported size and whether a sixth short
 * is written, so reading, sizing and writing stay in step.
 */
package unnamed;

public final class DataHeader extends AbstractRecord {

    public static final short MAGIC = (short)0x0856;
    
    private short type;
    private short sampleRate;
    private short channels;
    private short bitsPerSample;
    private short format;
    /**
     * Boxed so that null can mark the optional trailing field as absent.
     */
    private Short extra;
    
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(de.schlichtherle.xml.coN.j(""));
        buf.append(PaletteQuantizer.unscramble("")).append(HexFormat.toHex(type)).append('\n');
        buf.append(de.schlichtherle.xml.coN.j("")).append(HexFormat.toHex(sampleRate)).append('\n');
        buf.append(PaletteQuantizer.unscramble("")).append(HexFormat.toHex(channels)).append('\n');
        buf.append(de.schlichtherle.xml.coN.j("")).append(HexFormat.toHex(bitsPerSample)).append('\n');
        buf.append(PaletteQuantizer.unscramble("")).append(HexFormat.toHex(format)).append('\n');
        if (extra != null) {
            buf.append(de.schlichtherle.xml.coN.j("")).append(HexFormat.toHex(extra.shortValue())).append('\n');
        }
        buf.append(PaletteQuantizer.unscramble(""));
        return buf.toString();
    }
    
    @Override
    public int getSize() {
        // Five shorts take 10 bytes, and a present extra field adds 2, giving 12.
        return 2 * 5 + (extra == null ? 0 : 2);
    }

    public DataHeader(DataInput in) {
        type = in.readShort();
        sampleRate = in.readShort();
        channels = in.readShort();
        bitsPerSample = in.readShort();
        format = in.readShort();
        // The extra field is read only when input remains after the five fixed fields; with
        // nothing left it stays null.
        if (in.available() == 0) {
            this.extra = null;
        }
        else {
            this.extra = in.readShort();
        }
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(type);
        out.writeShort(sampleRate);
        out.writeShort(channels);
        out.writeShort(bitsPerSample);
        out.writeShort(format);
        // Skipping an absent extra field keeps the number of bytes written equal to getSize.
        if (this.extra != null) {
            out.writeShort(extra.shortValue());
        }
    }

    @Override
    public short getMagic() {
        return MAGIC;
    }
}
