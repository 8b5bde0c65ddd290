package unnamed;

/**
 * An anchor with the offsets of its two corners: (dx1, dy1) and (dx2, dy2).
 */
public abstract class RangeBase implements Anchor {

    protected int startCoarse;
    protected int startFine;
    protected int endCoarse;
    protected int endFine;

    protected RangeBase() {
    }

    protected RangeBase(int dx1, int dy1, int dx2, int dy2) {
        this.startCoarse = dx1;
        this.startFine = dy1;
        this.endCoarse = dx2;
        this.endFine = dy2;
    }

    public int getDx1() {
        return startCoarse;
    }

    public int getDy1() {
        return startFine;
    }

    public int getDx2() {
        return endCoarse;
    }

    public int getDy2() {
        return endFine;
    }

    /** @return whether the shape is flipped from left to right */
    public abstract boolean isInverted();

    /** @return whether the shape is flipped from top to bottom */
    public abstract boolean isReversed();
}
