package unnamed;

/**
 * The bins of a photo's histogram, one row of counts per band.
 */
public class HistogramData {
    private int[][] bins;

    public int[][] getBins() {
        return bins;
    }

    public void setBins(int[][] bins) {
        this.bins = bins;
    }
}
