package unnamed;

/**
 * Where a shape is placed: on cells of a sheet, or inside a group.
 */
public interface Anchor {
}
