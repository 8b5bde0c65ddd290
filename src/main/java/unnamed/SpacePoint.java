package unnamed;

/**
 * A point of a space of type {@code S}, as the mappings between a space and a subspace take it
 * (Geodesic, PolygonalRegion).
 *
 * @param <S> the space
 */
public interface SpacePoint<S extends Bound> {
}
