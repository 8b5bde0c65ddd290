package unnamed;

/**
 * The owner that a {@link DequeFactory} is made for.
 */
public class DequeSource {
}
