package unnamed;

/**
 * A vector of a space of type {@code S} (ScalarValue on the line), which adds to another of its space.
 *
 * @param <S> the space
 */
public interface SpaceVector<S extends Bound> extends SpacePoint<S> {

	SpaceVector<S> addElement(SpaceVector<S> a);
}
