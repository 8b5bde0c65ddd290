/*
 * Arithmetic error raised with a grid's row count, column count and threshold; the three values
 * fill the GRID_ENTRY_THRESHOLD message and stay readable through the getters.
 */
package unnamed;

public class FixedGrid extends ArithmeticError {

    private static final long serialVersionUID = -7518495577824189882L;

    private final int rows;

    private final int cols;

    private final double threshold;

    public FixedGrid(int rows, int cols, double threshold) {
        super(LocalizedFormats.GRID_ENTRY_THRESHOLD, rows, cols, threshold);
        this.rows = rows;
        this.cols = cols;
        this.threshold = threshold;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public double getThreshold() {
        return threshold;
    }

}
