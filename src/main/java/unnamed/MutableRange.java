package unnamed;

/**
 * MutableRange
 * A modifiable range of integers
 */
public final class MutableRange extends RangeBase {

    /**
     * Returns whether the begin y lies after the end y.
     */
    @Override
    public boolean isReversed() {
        return startFine > endFine;
    }

    /**
     * Sets all four bounds.
     */
    public void setBounds(int bx, int by, int ex, int ey) {
        startCoarse = bx;
        startFine = by;
        endCoarse = ex;
        endFine = ey;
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
    public boolean isInverted() {
        return startCoarse > endCoarse;
    }
}
