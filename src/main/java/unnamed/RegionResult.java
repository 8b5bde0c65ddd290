package unnamed;

/**
 * The projection of a point onto the boundary of a region (DecisionDiagram.collect): the point, its
 * projection, and the offset, negative inside the region and positive outside.
 *
 * @param <S> the space
 */
public class RegionResult<S extends Bound> {

    private final Point<S> original;
    private final Point<S> projected;
    private final double offset;

    public RegionResult(Point<S> original, Point<S> projected, double offset) {
        this.original = original;
        this.projected = projected;
        this.offset = offset;
    }

    public Point<S> getOriginal() {
        return original;
    }

    public Point<S> getProjected() {
        return projected;
    }

    public double getOffset() {
        return offset;
    }
}
