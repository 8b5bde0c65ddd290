package unnamed;

/** An optimization problem whose evaluations are of type {@code T}. */
public interface Provider<T> {
}
