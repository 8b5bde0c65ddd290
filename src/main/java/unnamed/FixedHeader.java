/*
 * Node with tag 32 holding a count and a flags word. The reader constructor fills them in that
 * order, and writeTo emits a byte of MAGIC plus the flag bits, then count, then flags.
 */
package unnamed;

public final class FixedHeader extends CloneableNode {

    private int count;

    private short flags;

    private static final int VERSION = 7;

    public static final short MAGIC = 39;

    @Override
    public byte getTag() {
        return (byte)32;
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.writeByte(MAGIC + this.getFlagBits());
        writer.writeInt(this.count);
        writer.writeShort(this.flags);
    }

    @Override
    public int getLength() {
        return VERSION;
    }

    @Override
    public String getDescription() {
        return TokenStrings.decode((Object) "");
    }

    public FixedHeader(DataReader reader) {
        this.count = reader.readInt();
        this.flags = reader.readShort();
    }
}
