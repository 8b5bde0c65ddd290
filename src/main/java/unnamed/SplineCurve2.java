package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A <code>PiecewiseCurve</code> of <code>SlopedVector</code> values keyed by t values.
 */
public class SplineCurve2 extends PiecewiseCurve<SlopedVector> {

	/**
	 * Builds the curve from a series of t values, the corresponding vectors
	 * and the slopes for each vector.
	 * @param t t coordinates
	 * @param vectors corresponding vectors
	 * @param slopes slopes of the vectors
	 */
	public SplineCurve2(final double[] t, final double vectors[][], final double slopes[][][]) {
		super(buildPairs(t, vectors, slopes));
    }
	/**
	 * Builds the curve from a list of pairs whose second object is the
	 * <code>SlopedVector</code> for the t value held by the first object.
	 * @param pairs a list of pairs
	 */
	public SplineCurve2(List<Pair<Double, SlopedVector>> pairs) {
		super(pairs);
		
	}
	/**
	 * Constructs a new object
	 * @param rng rng
	 * @param pairs pairs
	 * @throws NotPositiveException passed on from the superclass
	 * @throws DimensionMismatchException passed on from the superclass
	 */
	public SplineCurve2(RandomSource rng,
			List<Pair<Double, SlopedVector>> pairs) throws NotPositiveException,
			DimensionMismatchException {
		super(rng, pairs);

	}

	/**
	 * Create the list of pairs
	 * @param t the time array
	 * @param vectors the vectors
	 * @param slopes the slopes
	 * @return A list of pairs
	 */
	private static List<Pair<Double, SlopedVector>> buildPairs(
			double[] t,
			double[][] vectors,
			double[][][] slopes) {
		List<Pair<Double,SlopedVector>> l = new ArrayList<Pair<Double,SlopedVector>>(t.length);
		for(int i = 0; i < t.length; ++i) {
			SlopedVector value = new SlopedVector(vectors[i],slopes[i]);
			Pair<Double,SlopedVector> p = new Pair<Double,SlopedVector>(t[i],value);
			l.add(p);
		}
		return l;
	}

}
