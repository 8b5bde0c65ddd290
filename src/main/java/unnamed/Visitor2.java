package unnamed;

/**
 * A handler that a Scene hands each step of its integration to.
 */
public interface Visitor2 {
}
