/*
 * Holds an F value and its two degrees of freedom, read only through the static accessors; the
 * values are stored as given, without checks.
 */
package unnamed;

/**
 * The F statistic of a one-way analysis of variance and its two degrees of freedom.
 */
public class FStatistic {

    private final double numeratorDf;

    private final double denominatorDf;

    private final double value;

    private FStatistic(double numeratorDf, double denominatorDf, double value) {
        this.numeratorDf = numeratorDf;
        this.denominatorDf = denominatorDf;
        this.value = value;
    }

    /**
     * The marker is not used; this constructor only passes the three values to the private one.
     */
    public FStatistic(double numeratorDf, double denominatorDf, double value, AccessMarker marker) {
        this(numeratorDf, denominatorDf, value);
    }

    public static double numeratorDf(FStatistic f) {
        return f.numeratorDf;
    }

    public static double denominatorDf(FStatistic f) {
        return f.denominatorDf;
    }

    public static double statisticValue(FStatistic f) {
        return f.value;
    }
}
