package unnamed;

/**
 * A name defined in a workbook, and what it refers to.
 */
public interface SessionLayer {
}
