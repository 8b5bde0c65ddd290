/*
 * Exposes one column of a Limit area as a sequence read by index. The column is checked against
 * the area's width once, and the height is taken at construction.
 */
package unnamed;

/**
 * One column of an area, as a row of values read by index.
 */
public final class ForwardRow implements Bounds2 {

    private final Limit area;
    private final int column;
    private final int size;

    public ForwardRow(Limit area, int column) {
        if (column < 0 || column >= area.getWidth()) {
            throw new IllegalArgumentException(String.valueOf(column));
        }
        this.area = area;
        this.column = column;
        this.size = area.getHeight();
    }

    public Value get(int index) {
        // Only indices at or past the height taken at construction throw here; with size 5, index
        // 5 fails.
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return area.getRelativeValue(index, column);
    }

    public int size() {
        return size;
    }
}
