/*
 * Base for clustering algorithms over Point2 values. Subclasses supply cluster, and distance hands
 * both points' coordinate arrays to the DistanceMeasure given at construction. Two static string
 * helpers sit alongside.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractClusterer<T extends Point2> {

	private DistanceMeasure measure;

	public AbstractClusterer(DistanceMeasure measure) {
		this.measure = measure;
	}

	public double distance(Point2 p1, Point2 p2) {
		return measure.distance(p1.getCoordinates(), p2.getCoordinates());
	}

	public abstract List<? extends Cluster<T>> cluster(Collection<T> points) throws ArithmeticError, ClusteringException;

	public DistanceMeasure getDistanceMeasure() { return measure; }

	/**
	 * Builds a new char array of the same length by XOR-ing each char with one of two fixed keys.
	 * o must be a String, or the cast throws ClassCastException.
	 */
	public static String unscramble(Object o) {
		final String scrambled = (String) o;
		int length = scrambled.length();
		char[] unscrambled = new char[length];
		int secondKey = (2 ^ 5) << 3 ^ (2 ^ 5);
		int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);

		// walk backwards, alternating the two keys starting at the last char
		int i = length - 1;
		while (i >= 0) {
			unscrambled[i] = (char) (scrambled.charAt(i) ^ firstKey);
			i--;
			// Stops after the first key when the length is odd, so for odd lengths index 0 is
			// XOR-ed with firstKey.
			if (i < 0) {
				break;
			}
			unscrambled[i] = (char) (scrambled.charAt(i) ^ secondKey);
			i--;
		}

		return new String(unscrambled);
	}

	public static String decode(Object s) {
		return (String) s;
	}
}
