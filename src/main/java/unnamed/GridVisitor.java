package unnamed;

/**
 * A callback that a grid of code blocks hands on, remapped, to its next stage.
 */
public interface GridVisitor {
}
