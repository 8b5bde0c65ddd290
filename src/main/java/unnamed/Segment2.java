/*
 * A record of type 213 carrying one int, read from a DataInput on construction and written back
 * with writeInt; toString shows the value in hex between fixed text lines.
 */
package unnamed;

public final class Segment2 extends AbstractRecord {

    public static final short TYPE_CODE = 213;

    private int value;

    @Override
    public void writeTo(DataWriter out) {
        out.writeInt(value);
    }

    public Segment2(DataInput in) {

        this.value = in.readInt();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(RecordText.decode(""));
        result.append(PerlinNoise.xorDecode("")).append(HexFormat.format(value)).append('\n');
        result.append(RecordText.decode(""));

        return result.toString();
    }

    @Override
    public int getSize() {
        return 2;
    }
}
