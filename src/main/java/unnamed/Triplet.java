/*
 * Three ints read from a DataInput in the order first, second, third and written back by writeTo
 * in that same order, so a read followed by a write reproduces them; appendTo renders them in hex
 * between parentheses.
 */
package unnamed;

public final class Triplet {

    private int third;
    private int first;
    public static final int SIZE = 6;
    private int second;

    public Triplet(DataInput ip) {
        first = ip.readInt();
        second = ip.readInt();
        third = ip.readInt();
    }

    public void appendTo(StringBuffer buf) {
        buf.append('(');
        buf.append(SplineCurve3.unscramble("")).append(HexFormat.toHex(first));
        buf.append(FloatRange.decodeText("")).append(HexFormat.toHex(second));
        buf.append(SplineCurve3.unscramble("")).append(HexFormat.toHex(third));
        buf.append(')');
    }

    public void writeTo(DataWriter op) {
        op.writeInt(first);
        op.writeInt(second);
        op.writeInt(third);
    }
}
