package unnamed;

/**
 * A region of a space of type {@code S}, held as a partition tree whose leaves say inside or outside.
 *
 * @param <S> the space
 */
public interface Frame2<S extends Bound> {

    /** The tree; with boundary attributes asked, its internal nodes hold the boundary parts of their cuts. */
    IntervalNode<S> getTree(boolean includeBoundaryAttributes);

    /** A region of the same kind built on another tree. */
    Frame2<S> wrap(IntervalNode<S> tree);

    /** A copy of this region. */
    Frame2<S> toFrame();

    boolean isEmpty();

    /** Whether the sub-tree holds no inside cell. */
    boolean isEmpty(IntervalNode<S> node);

    boolean isFull();

    /** Where the point lies against the region. */
    RegionLocation checkPoint(Point<S> point);

    /** The size of the region (length, area, volume). */
    double getMeasure();
}
