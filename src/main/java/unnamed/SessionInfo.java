package unnamed;

/**
 * The document properties of a workbook.
 */
public interface SessionInfo {
}
