package unnamed;

/**
 * One colour of a palette: red, green and blue, stored in four bytes.
 */
public final class RgbEntry {

    private final int red;
    private final int green;
    private final int blue;

    public RgbEntry(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public RgbEntry(DataInput in) {
        this.red = in.readUByte();
        this.green = in.readUByte();
        this.blue = in.readUByte();
        in.readByte();
    }

    /** @return the red, green and blue bytes */
    public byte[] toBytes() {
        return new byte[] {(byte) red, (byte) green, (byte) blue};
    }

    public void serialize(DataWriter out) {
        out.writeByte(red);
        out.writeByte(green);
        out.writeByte(blue);
        out.writeByte(0);
    }
}
