package unnamed;

/**
 * An anchor on the cells of a sheet: from a cell and an offset in it to another.
 */
public interface RangeEntry extends Anchor {
}
