package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The sub-record of a drawing object that refers to an embedded object: the object's class name,
 * the id of the storage that holds it (its folder is named after the id in hex), and the object's
 * own data. Written as the class name's length, a byte that tells whether it is stored 16-bit,
 * its characters, the storage id, then the data.
 */
public final class ReferenceEntry extends SerializableRecord {
    public static final short TYPE = 0x09;

    private final String name;
    private final Integer targetId;
    private final byte[] data;

    public ReferenceEntry(String name, Integer targetId, byte[] data) {
        this.name = name == null ? "" : name;
        this.targetId = targetId;
        this.data = data == null ? new byte[0] : data;
    }

    public String getName() {
        return name;
    }

    /** The id of the storage holding the object, or <code>null</code>. */
    public Integer getTargetId() {
        return targetId;
    }

    public byte[] getData() {
        return data;
    }

    private boolean isWide() {
        return StringCodec.hasMultibyte(name);
    }

    @Override
    public int getLength() {
        return 2 + 1 + name.length() * (isWide() ? 2 : 1) + (targetId == null ? 0 : 4) + data.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(TYPE);
        out.writeShort(getLength());
        out.writeShort(name.length());
        out.writeByte(isWide() ? 1 : 0);
        out.write(name.getBytes(isWide() ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
        if (targetId != null) {
            out.writeInt(targetId.intValue());
        }
        out.write(data);
    }
}
