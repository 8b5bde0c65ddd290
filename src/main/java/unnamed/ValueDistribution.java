package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An empirical distribution: the values read from a file (one number a line) are sorted into
 * bins of equal width; a sample picks a bin in proportion to its count and then draws from a
 * normal distribution with the mean and deviation of that bin.
 */
public class ValueDistribution {

    /** Count, mean and deviation of a set of values. */
    public static class Summary {
        private long count;
        private double mean;
        private double squares;

        public void add(double value) {
            count++;
            final double delta = value - mean;
            mean += delta / count;
            squares += delta * (value - mean);
        }

        public long getCount() {
            return count;
        }

        public double getCenter() {
            return count == 0 ? Double.NaN : mean;
        }

        /** The sample standard deviation: 0 for one value, NaN for none. */
        public double getDeviation() {
            if (count == 0) {
                return Double.NaN;
            }
            return count == 1 ? 0.0 : Math.sqrt(squares / (count - 1));
        }
    }

    private final int binCount;
    private final RandomSource random;
    private final List<Summary> entries = new ArrayList<Summary>();
    private Summary summary;
    private double min;
    private double width;
    private double[] upperBounds;

    public ValueDistribution(int binCount, RandomSource random) {
        if (binCount <= 0) {
            throw new AbstractSampler(LocalizedFormats.NOT_POSITIVE, Integer.valueOf(binCount), Integer.valueOf(1), true);
        }
        this.binCount = binCount;
        this.random = random;
    }

    /** Reads the values at the URL and bins them. */
    public void load(URL url) throws IOException, NullArgumentException2, ZeroValueException {
        Checks.checkNotNull(url);
        final List<Double> values = new ArrayList<Double>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                values.add(Double.valueOf(line.trim()));
            }
        }
        if (values.isEmpty()) {
            throw new ZeroValueException();
        }
        load(values);
    }

    private void load(List<Double> values) {
        summary = new Summary();
        double max = Double.NEGATIVE_INFINITY;
        min = Double.POSITIVE_INFINITY;
        for (double v : values) {
            summary.add(v);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        width = (max - min) / binCount;
        entries.clear();
        for (int i = 0; i < binCount; i++) {
            entries.add(new Summary());
        }
        for (double v : values) {
            entries.get(binIndex(v)).add(v);
        }
        upperBounds = new double[binCount];
        long cumulative = 0;
        for (int i = 0; i < binCount; i++) {
            cumulative += entries.get(i).getCount();
            upperBounds[i] = (double) cumulative / summary.getCount();
        }
        upperBounds[binCount - 1] = 1.0;
    }

    private int binIndex(double value) {
        if (width == 0) {
            return 0;
        }
        return Math.max(0, Math.min(binCount - 1, (int) ((value - min) / width)));
    }

    /** @return count, mean and deviation of all the values loaded */
    public Summary getSummary() {
        return summary;
    }

    /** @return the bins, each with the count, mean and deviation of its values */
    public List<Summary> getEntries() {
        return entries;
    }

    /** A value drawn from the loaded distribution. */
    public double sample() {
        if (summary == null) {
            throw new MathException(LocalizedFormats.NO_DISTRIBUTION_LOADED);
        }
        final double u = random.nextDouble();
        for (int i = 0; i < binCount; i++) {
            if (u <= upperBounds[i]) {
                final Summary bin = entries.get(i);
                if (bin.getCount() == 0) {
                    continue;
                }
                final double deviation = bin.getDeviation();
                return deviation > 0 ? bin.getCenter() + deviation * random.nextGaussian() : bin.getCenter();
            }
        }
        throw new MathException(LocalizedFormats.NO_DISTRIBUTION_LOADED);
    }
}
