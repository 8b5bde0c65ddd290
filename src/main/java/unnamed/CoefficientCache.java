/*
 * Lazily loads and keeps pairs of equally sized Number arrays, and keeps the same pairs converted
 * to double arrays in a second map. getDoublePoints falls back to getRawPoints. On a miss,
 * getRawPoints calls the subclass's loadPoints, stores the result through cachePoints and then
 * reads it back.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public abstract class CoefficientCache<T extends Number> {
    /**
     * The key is the first array's length as set by cachePoints, not the degree passed to
     * loadPoints.
     */
    private final Map<Integer, Pair<T[], T[]>> rawCache = new TreeMap< Integer, Pair<T[], T[]>>();
    private final Map<Integer, Pair<double[], double[]>> doubleCache = new TreeMap<Integer, Pair<double[], double[]>>();

    /**
     * After a miss, the recursive call finds the pair only if the loaded arrays' length equals
     * degree, because that length is the key cachePoints uses.
     */
    public synchronized Pair<T[], T[]> getRawPoints(final int degree) throws DimensionMismatchException {
        Pair<T[], T[]> points = rawCache.get(degree);
        if (points == null) {
            cachePoints(loadPoints(degree));
            return getRawPoints(degree);
        }
        return points;
    }

    /**
     * Converts each element with doubleValue. The arrays are equal in length because cachePoints
     * rejects mismatched pairs.
     */
    private static <T extends Number> Pair<double[], double[]>
    toDoubles(final Pair<T[], T[]> pair) {
    		final T[] x = pair.getFirst();
    		final T[] y = pair.getSecond();
    		final int dim = x.length;
    		final double[] dx = new double[dim];
    		final double[] dy = new double[dim];
    		for (int i = 0; i < dim; i++) {
    			dx[i] = x[i].doubleValue();
    			dy[i] = y[i].doubleValue();
    		}
    		return new Pair<double[], double[]>(dx,dy);
    }

    /**
     * Decodes a string by XOR-ing its characters, starting at the
     * end, alternately with two keys.
     */
    public static String applyXorMask(final Object arg0) {
        final String str = (String) arg0;
        final int len = str.length();
        final char[] result = new char[len];
        final int xorKey1 = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        final int xorKey2 = 4 << 4 ^ (2 << 2 ^ 3);
        // Goes from the end: the last char uses xorKey2 and the one before it xorKey1, alternating
        // down to index 0.
        for (int j = len - 1; j >= 0; j--) {
            result[j] = (char) (str.charAt(j) ^ xorKey2);
            if (--j < 0) break;
            result[j] = (char) (str.charAt(j) ^ xorKey1);
        }
        return new String(result);
    }
    
    /**
     * degree must be positive, otherwise ParametricDistribution is thrown. Fresh clones of both
     * arrays are returned each time, so callers may change them without touching the cached copy.
     */
    public Pair<double[], double[]> getDoublePoints(final int degree) throws ParametricDistribution, DimensionMismatchException {
        if (degree <= 0) {
        		throw new ParametricDistribution(LocalizedFormats.NUMBER_OF_POINTS, degree);
        }
        Pair<double[], double[]> values = doubleCache.get(degree);
        if (values == null) {
    			final Pair<T[], T[]> value = getRawPoints(degree);
    			values = toDoubles(value);
            doubleCache.put(degree, values);
        }
        return new Pair<double[], double[]>(values.getFirst().clone(), values.getSecond().clone());
    }

    public abstract Pair<T[], T[]> loadPoints(final int degree) throws DimensionMismatchException;

    /**
     * Mismatched lengths are rejected. A pair with the same length as an existing entry replaces
     * it.
     */
    public void cachePoints(final Pair<T[], T[]> t) throws DimensionMismatchException {
        final int size = t.getFirst().length;
        if (size != t.getSecond().length) {
            throw new DimensionMismatchException(t.getFirst().length, t.getSecond().length);
        }
        rawCache.put(size, t);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    /**
     * Returns the argument cast to String; other types throw ClassCastException.
     */
    public static String get(Object s) {
        return (String) s;
    }
}
