package unnamed;

/**
 * A shape in space.
 */
public interface Boundable {
}
