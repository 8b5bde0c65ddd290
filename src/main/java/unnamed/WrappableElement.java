package unnamed;

/**
 * An element that a {@link Wrapper2} may wrap.
 */
public interface WrappableElement {
}
