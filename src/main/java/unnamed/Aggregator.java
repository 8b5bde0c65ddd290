package unnamed;

/**
 * Builds one result from a set of points of a space, as PointFitter does for the points of the plane.
 *
 * @param <S> the space
 * @param <P> the points
 */
public interface Aggregator<S extends Bound, P extends Point<S>> {
}
