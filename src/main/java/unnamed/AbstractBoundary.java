package unnamed;

/**
 * A part of a hyperplane of a space of type {@code S}, held as the hyperplane and the region of it
 * (in the hyperplane's own space of type {@code T}) that the part covers.
 *
 * @param <S> the space
 * @param <T> the space of the hyperplane
 */
public abstract class AbstractBoundary<S extends Bound, T extends Bound> implements Segment4<S> {

    private final TagNames<S> hyperplane;
    private final Frame2<T> remainingRegion;

    protected AbstractBoundary(TagNames<S> hyperplane, Frame2<T> remainingRegion) {
        this.hyperplane = hyperplane;
        this.remainingRegion = remainingRegion;
    }

    /** A part of the same kind on another hyperplane and region. */
    public abstract AbstractBoundary<S, T> build(TagNames<S> hyperplane, Frame2<T> remainingRegion);

    @Override
    public AbstractBoundary<S, T> copy() {
        return build(hyperplane.duplicate(), remainingRegion);
    }

    @Override
    public TagNames<S> getHyperplane() {
        return hyperplane;
    }

    public Frame2<T> getRemainingRegion() {
        return remainingRegion;
    }

    public double getSize() {
        return remainingRegion.getMeasure();
    }

    @Override
    public boolean isEmpty() {
        return remainingRegion.isEmpty();
    }

    @Override
    public abstract SplitResult<S> split(TagNames<S> hyperplane);

    /** The union with another part of the same hyperplane: the union of both regions. */
    @Override
    public AbstractBoundary<S, T> union(Segment4<S> other) {
        AbstractBoundary<S, T> o = (AbstractBoundary<S, T>) other;
        IntervalNode<T> merged = Equivalence.union(remainingRegion.getTree(false), o.remainingRegion.getTree(false));
        return build(hyperplane, remainingRegion.wrap(merged));
    }

    /** The image of this part under a transform of its space. */
    public AbstractBoundary<S, T> map(CoordinateTransform<S, T> transform) {
        TagNames<S> image = transform.apply(hyperplane);
        return build(image, remainingRegion.wrap(mapTree(remainingRegion.getTree(false), image, transform)));
    }

    private IntervalNode<T> mapTree(IntervalNode<T> node, TagNames<S> image, CoordinateTransform<S, T> transform) {
        if (node.getCut() == null) {
            return new IntervalNode<T>(node.getAttribute());
        }
        Segment4<T> cut = transform.apply(node.getCut(), hyperplane, image);
        return new IntervalNode<T>(cut, mapTree(node.getPlus(), image, transform), mapTree(node.getMinus(), image, transform), null);
    }
}
