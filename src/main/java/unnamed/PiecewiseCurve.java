package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Values keyed by t, in increasing order of t; each value holds from its t to the next one.
 */
public class PiecewiseCurve<T> {

    /** The source of random numbers handed in by the callers that draw from the curve. */
    private final RandomSource random;

    private final List<Pair<Double, T>> pieces;

    public PiecewiseCurve(List<Pair<Double, T>> pairs) {
        this(null, pairs);
    }

    public PiecewiseCurve(RandomSource random, List<Pair<Double, T>> pairs)
            throws NotPositiveException, DimensionMismatchException {
        this.random = random;
        this.pieces = new ArrayList<Pair<Double, T>>(pairs);
        this.pieces.sort(Comparator.comparing(Pair::getKey));
    }

    /** The value of the piece that holds t (the first piece before the first t). */
    public T getValue(double t) {
        T value = pieces.isEmpty() ? null : pieces.get(0).getValue();
        for (Pair<Double, T> p : pieces) {
            if (p.getKey().doubleValue() > t) {
                break;
            }
            value = p.getValue();
        }
        return value;
    }
}
