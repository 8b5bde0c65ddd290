package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Runs an optimizer from several start points, the first one given and the others drawn from a
 * source, and keeps the results sorted from the best fit to the worst.
 *
 * @param <FUNC> the type of function that is fitted
 */
@Deprecated
public class BaseNodeList<FUNC extends ListNode> {
    private final ConverterContext optimizer;
    private final int starts;
    private final DoubleArraySource generator;
    private int maxEvaluations;
    private int totalEvaluations;
    private ValueVectorPair[] optima;

    public BaseNodeList(final ConverterContext optimizer, final int starts, final DoubleArraySource generator) {
        if (optimizer == null || generator == null) {
            throw new NullArgumentException2();
        }
        if (starts < 1) {
            throw new NumericInterval(Integer.valueOf(starts), Integer.valueOf(1), true);
        }
        this.optimizer = optimizer;
        this.starts = starts;
        this.generator = generator;
    }

    /** @return the results of the last optimization, from the best fit to the worst; failed runs come last as null */
    public ValueVectorPair[] getOptima() {
        if (optima == null) {
            throw new MathException(LocalizedFormats.NOT_EVALUATED);
        }
        return optima.clone();
    }

    public int getMaxEvaluations() {
        return maxEvaluations;
    }

    public int getEvaluations() {
        return totalEvaluations;
    }

    public ValueVectorPair optimize(final int maxEval, final FUNC f, final double[] target, final double[] weights,
            final double[] startPoint) {
        maxEvaluations = maxEval;
        totalEvaluations = 0;
        optima = new ValueVectorPair[starts];
        RuntimeException last = null;
        for (int i = 0; i < starts; ++i) {
            try {
                optima[i] = optimizer.optimize(maxEval - totalEvaluations, f, target, weights,
                        i == 0 ? startPoint : generator.asDoubleArray());
            } catch (RuntimeException e) {
                last = e;
                optima[i] = null;
            }
            totalEvaluations += optimizer.getEvaluations();
        }
        Arrays.sort(optima, new Comparator<ValueVectorPair>() {
            public int compare(final ValueVectorPair a, final ValueVectorPair b) {
                if (a == null) {
                    return (b == null) ? 0 : 1;
                } else if (b == null) {
                    return -1;
                }
                return Double.compare(residual(a), residual(b));
            }

            private double residual(final ValueVectorPair pair) {
                final double[] value = pair.getValue();
                double sum = 0;
                for (int i = 0; i < value.length; ++i) {
                    final double r = value[i] - target[i];
                    sum += weights[i] * r * r;
                }
                return sum;
            }
        });
        if (optima[0] == null) {
            throw last;
        }
        return optima[0];
    }
}
