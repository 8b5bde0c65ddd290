package unnamed;

/**
 * MutableRange
 * A modifiable range of integers
 */
public final class MutableRange extends IntRange {

    /**
     * Returns whether the begin y lies after the end y.
     */
    @Override
    public boolean isInvertedY() {
        return beginY > endY;
    }

    /**
     * Sets all four bounds.
     */
    public void setBounds(int bx, int by, int ex, int ey) {
        beginX = bx;
        beginY = by;
        endX = ex;
        endY = ey;
    }

    /**
     * Constructs a range
     *
     * @param bx Begin x
     * @param by Begin y
     * @param ex End x
     * @param ey End y
     */
    public MutableRange(int bx, int by, int ex, int ey) {
        super(bx, by, ex, ey);
    }

    /**
     * Constructs a range
     */
    public MutableRange() {
        super();
    }

    /**
     * Returns whether the begin x lies after the end x.
     */
    @Override
    public boolean isInvertedX() {
        return beginX > endX;
    }
}
