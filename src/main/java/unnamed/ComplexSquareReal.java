package unnamed;

/**
 * Calculates the real part of the square of the complex number re + i*im.
 *
 */
public final class ComplexSquareReal implements BinaryFunction {

	@Override
	public double squareDifference(final double re, final double im) {
		return re * re - im * im;
	}

}
