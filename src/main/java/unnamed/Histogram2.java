package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A distribution over a finite list of values, each with its probability (the weights given are
 * scaled to sum to one); draws values with a RandomSource.
 */
public class Histogram2<T> {
    private final RandomSource random;

    private final List<Pair<T, Double>> entries;

    private final double[] cumulative;

    public Histogram2(RandomSource random, List<Pair<T, Double>> weights) {
        this.random = random;
        double sum = 0;
        for (Pair<T, Double> p : weights) {
            double w = p.getValue().doubleValue();
            if (w < 0 || Double.isNaN(w) || Double.isInfinite(w)) {
                throw new IllegalArgumentException(String.valueOf(w));
            }
            sum += w;
        }
        if (sum == 0) {
            throw new ArithmeticException();
        }
        this.entries = new ArrayList<Pair<T, Double>>(weights.size());
        this.cumulative = new double[weights.size()];
        double c = 0;
        for (int i = 0; i < weights.size(); i++) {
            Pair<T, Double> p = weights.get(i);
            double w = p.getValue().doubleValue() / sum;
            entries.add(new Pair<T, Double>(p.getKey(), Double.valueOf(w)));
            c += w;
            cumulative[i] = c;
        }
    }

    /** The values and their probabilities. */
    public List<Pair<T, Double>> getEntries() {
        return new ArrayList<Pair<T, Double>>(entries);
    }

    /** The probability of a value: the sum over the entries that hold it. */
    public double lookup(T value) {
        double p = 0;
        for (Pair<T, Double> e : entries) {
            if (value == null ? e.getKey() == null : value.equals(e.getKey())) {
                p += e.getValue().doubleValue();
            }
        }
        return p;
    }

    /** A value drawn by its probability. */
    public T getTotal() {
        double u = random.nextDouble();
        for (int i = 0; i < cumulative.length; i++) {
            if (u < cumulative[i]) {
                return entries.get(i).getKey();
            }
        }
        return entries.get(entries.size() - 1).getKey();
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeLiteral(Object s) {
        return (String) s;
    }
}
