package unnamed;

/**
 * A position in a space of type {@code S}, that ScalarValue measures distances to.
 *
 * @param <S> the space
 */
public interface Position<S extends Bound> {
}
