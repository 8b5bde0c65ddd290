package unnamed;

/** A point and the value of a vector function there. */
public class ValuePair extends Pair<double[], double[]> {

	public ValuePair(final double[] point, final double[] value, final boolean copyArray) {
		super(copyArray ? ((point == null) ? null : point.clone()) : point,
				copyArray ? ((value == null) ? null : value.clone()) : value);
	}

	public double[] getPoint() {
		return getKey();
	}
}
