/*
 * Growable list of shorts that starts at capacity 4 and doubles when full; snapshot copies only
 * the used entries into a CellOffsetRecord with a depth.
 */
package unnamed;

public final class ShortList {
    private short[] data = new short[4];

    private int size;

    public ShortList()
    {}

    public void append(int datum) {
        if (data.length <= size) {
            short[] temp = new short[size * 2];
            System.arraycopy(data, 0, temp, 0, size);
            data = temp;
        }
        // The int is narrowed, so 70000 is stored as 4464.
        data[size] = (short) datum;
        ++size;
    }

    public CellOffsetRecord snapshot(int depth) {
        short[] slice = new short[size];
        System.arraycopy(data, 0, slice, 0, size);
        return new CellOffsetRecord(depth, slice);
    }
}
