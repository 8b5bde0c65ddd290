package unnamed;

/**
 * A font of a workbook, used by the texts and styles of its cells.
 */
public interface FontAttributes {
}
