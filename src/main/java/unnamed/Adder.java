package unnamed;

/**
 * Adds two doubles.
 */
public class Adder implements BinaryDoubleOp {

	public double apply(double p1, double p2) {
		return p1 + p2;
	}

}
