/*
 * Describes a rectangle of cells by inclusive minimum and maximum x and y, fixed at construction,
 * and leaves it to subclasses to supply cell values through createCell. getCell turns absolute
 * coordinates into offsets from the minimum corner and checks them against the stored width and
 * height before calling createCell. cellAt passes its arguments straight through. The contains
 * tests treat both bounds as inclusive.
 */
package unnamed;

public abstract class Region implements Bounded {

    private final int maxX;
    private final int width;
    private final int minX;
    private final int height;
    private final int minY;
    private final int maxY;

    public final boolean isSingleRow() {
        return this.minY == this.maxY;
    }

    public int getWidth() {
        return this.maxX - this.minX + 1;
    }

    public final int getMaxX() {
        return this.maxX;
    }

    /**
     * Example: with minX 3 and maxX 5 the width is 3. x = 5 gives offset 2 and passes, while x = 6
     * gives offset 3 and throws.
     */
    public final Value getCell(int x, int y) {
        final int cx = x - this.minX;
        final int cy = y - this.minY;
        if (cx < 0 || cx >= this.width) {
            throw new IllegalArgumentException(SegmentData.unscramble("") + x + com.drew.lang.BoundsText.decode("") + this.minX + SegmentData.unscramble("") + this.maxX + com.drew.lang.BoundsText.decode(""));
        }
        if (cy < 0 || cy >= this.height) {
            throw new IllegalArgumentException(SegmentData.unscramble("") + y + com.drew.lang.BoundsText.decode("") + this.minY + SegmentData.unscramble("") + this.maxY + com.drew.lang.BoundsText.decode(""));
        }
        return this.createCell(cx, cy);
    }

    public final boolean isSingleColumn() {
        return this.minX == this.maxX;
    }

    /**
     * There is no check and no offset here. getCell hands createCell offsets, so the arguments
     * here are taken as offsets too, not absolute coordinates.
     */
    public final Value cellAt(int x, int y) {
        return this.createCell(x, y);
    }

    public abstract Value createCell(int x, int y);

    public final boolean containsX(int x) {
        return this.minX <= x && this.maxX >= x;
    }

    public final int getMinX() {
        return this.minX;
    }

    public final int getMinY() {
        return this.minY;
    }

    public final int getMaxY() {
        return this.maxY;
    }

    public int getHeight() {
        return this.maxY - this.minY + 1;
    }

    public Region(int minX, int minY, int maxX, int maxY) {
        this.minY = minY;
        this.minX = minX;
        this.maxY = maxY;
        this.maxX = maxX;
        // Width and height are stored for getCell's checks. If a maximum is below its minimum the
        // size is zero or negative, and getCell then rejects every coordinate.
        this.height = this.maxY - this.minY + 1;
        this.width = this.maxX - this.minX + 1;
    }

    public final boolean contains(int x, int y) {
        return this.minX <= x && this.maxX >= x && this.minY <= y && this.maxY >= y;
    }

    public final boolean containsY(int y) {
        return this.minY <= y && this.maxY >= y;
    }

    /**
     * Copies the four bounds from another rectangle and derives the same cached sizes as the other
     * constructor.
     */
    public Region(IntRect other) {
        this.minX = other.getMinX();
        this.minY = other.getMinY();
        this.maxX = other.getMaxX();
        this.maxY = other.getMaxY();
        this.height = this.maxY - this.minY + 1;
        this.width = this.maxX - this.minX + 1;
    }
}
