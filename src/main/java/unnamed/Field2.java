package unnamed;

import java.io.IOException;

/**
 * An entry of a TIFF directory to be written: its tag, field type, value count and value bytes. Values of
 * up to four bytes stand in the entry; longer ones are written as an item of their own that the entry
 * points at.
 */
public class Field2 {
    /** The number of the tag. */
    public final int type;
    public final LicenseInfo tag;
    public final TiffTag fieldType;
    public final int count;
    private byte[] data;
    private ByteArrayValue separateValue = null;
    private int position = -1;

    public Field2(LicenseInfo tag, TiffTag fieldType, int count, byte[] data) {
        this.type = tag.version;
        this.tag = tag;
        this.fieldType = fieldType;
        this.count = count;
        this.data = data;
    }

    public boolean isSmall() {
        return data.length <= 4;
    }

    /** The item that holds the value of a field that is not small. */
    public BaseValue getChecksum() {
        if (separateValue == null) {
            separateValue = new ByteArrayValue(tag.name, data);
        }
        return separateValue;
    }

    /** Replaces the value bytes by as many others. */
    public void setData(byte[] bytes) throws WrappedException {
        if (bytes.length != data.length) {
            throw new WrappedException(tag.name + ": " + data.length + " != " + bytes.length);
        }
        data = bytes;
        if (separateValue != null) {
            separateValue.replaceData(bytes);
        }
    }

    /** The order among entries of the same tag; -1 if none is given. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Writes the twelve bytes of the entry. */
    public void writeTo(EndianDataWriter out) throws IOException, WrappedException {
        out.writeShort(type);
        out.writeShort(fieldType.type);
        out.writeInt(count);
        if (isSmall()) {
            out.write(data);
            for (int i = data.length; i < 4; i++) {
                out.write(0);
            }
        } else {
            int offset = getChecksum().getOffset();
            if (offset < 0) {
                throw new WrappedException(tag.name);
            }
            out.writeInt(offset);
        }
    }
}
