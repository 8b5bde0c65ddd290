package unnamed;

/**
 * A picture stored in a workbook.
 */
public interface SessionChild {
}
