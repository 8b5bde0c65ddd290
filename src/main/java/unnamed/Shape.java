package unnamed;

/**
 * The base of an offset: a reference to one cell, or an area.
 */
public final class Shape {

    private final ShapeFactory ref;
    private final Limit area;

    public Shape(ShapeFactory ref) {
        this.ref = ref;
        this.area = null;
    }

    public Shape(Limit area) {
        this.ref = null;
        this.area = area;
    }

    /** @return the first row */
    public int getOffsetX() {
        return ref != null ? ref.getWidth() : area.getFirstRow();
    }

    /** @return the first column */
    public int getOffsetY() {
        return ref != null ? ref.getHeight() : area.getFirstColumn();
    }

    /** @return the count of rows */
    public int getDefaultWidth() {
        return ref != null ? 1 : area.getHeight();
    }

    /** @return the count of columns */
    public int getDefaultHeight() {
        return ref != null ? 1 : area.getWidth();
    }

    /** @return the area at the given rows and columns, relative to the base */
    public Limit toBounded(int relFirstRow, int relLastRow, int relFirstColumn, int relLastColumn) {
        if (ref != null) {
            return ref.create(relFirstRow, relLastRow, relFirstColumn, relLastColumn);
        }
        return area.offset(relFirstRow, relLastRow, relFirstColumn, relLastColumn);
    }
}
