package unnamed;

/**
 * The record that begins a stream of records: the format version, the kind of stream, the build and year
 * of the program that wrote it, and the file history and lowest version flags.
 */
public final class BeginTag extends AbstractRecord {
    public static final short TYPE_CODE = 0x0809;

    private int version;
    private int kind;
    private int build;
    private int year;
    private int history;
    private int requiredVersion;

    public BeginTag(DataInput in) {
        version = in.readShort();
        kind = in.readShort();
        if (in.remaining() >= 2) {
            build = in.readShort();
        }
        if (in.remaining() >= 2) {
            year = in.readShort();
        }
        if (in.remaining() >= 4) {
            history = in.readInt();
        }
        if (in.remaining() >= 4) {
            requiredVersion = in.readInt();
        }
    }

    public int getFormatVersion() {
        return version;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        return 16;
    }

    @Override
    public void serialize(DataWriter out) {
        out.writeShort(version);
        out.writeShort(kind);
        out.writeShort(build);
        out.writeShort(year);
        out.writeInt(history);
        out.writeInt(requiredVersion);
    }
}
