package unnamed;

import java.nio.ByteOrder;

/**
 * The sensor information of a maker note ({@link InputSource2}): the size of the sensor, the borders of its
 * visible area and of its masked area, and the byte order and offset of the maker note they were read from.
 */
public class HeaderInfo2 {
    private final ByteOrder endian;
    private final long offset;
    private final int[] values;

    /**
     * @param values the entry of the maker note: [1] the width of the sensor, [2] its height, [6] the top border
     *            of the visible area, [10] the top and [12] the bottom border of the masked area
     */
    public HeaderInfo2(ByteOrder endian, long offset, int[] values) {
        this.endian = endian;
        this.offset = offset;
        this.values = values;
    }

    public ByteOrder getEndian() {
        return endian;
    }

    public long getOffset() {
        return offset;
    }

    public int getWidth() {
        return values[1];
    }

    public int getHeight() {
        return values[2];
    }

    /** The first row of the visible area. */
    public int getRow() {
        return values[6];
    }

    /** The first row of the masked area. */
    public int getTop() {
        return values[10];
    }

    /** The row after the masked area. */
    public int getBottom() {
        return values[12];
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
