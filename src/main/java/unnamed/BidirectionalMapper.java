package unnamed;

/**
 * Maps the points of a space of type {@code S} to the points of a subspace of type {@code T} and
 * back (Plane, Geodesic, RotationalJoint, each by its own methods).
 *
 * @param <S> the space
 * @param <T> the subspace
 */
public interface BidirectionalMapper<S extends Bound, T extends Bound> {
}
