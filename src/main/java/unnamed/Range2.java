package unnamed;

/**
 * The text of a cell, with fonts applied to parts of it.
 */
public interface Range2 {
}
