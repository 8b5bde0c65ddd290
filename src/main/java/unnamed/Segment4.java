package unnamed;

/**
 * A part of a hyperplane: the cut of a partition tree node, or a piece of a region's boundary.
 *
 * @param <S> the space
 */
public interface Segment4<S extends Bound> {

    /** The hyperplane this part lies in. */
    TagNames<S> getHyperplane();

    /** The parts of this one on each side of a hyperplane. */
    SplitResult<S> split(TagNames<S> hyperplane);

    Segment4<S> copy();

    /** The union of this part and another of the same hyperplane. */
    Segment4<S> union(Segment4<S> other);

    boolean isEmpty();

    /** The size of the part (length, area). */
    double getSize();
}
