package unnamed;

/**
 * Plain maths on numbers: absolute values, bounds and rounding.
 */
public final class As {

	private As() {
	}

	/** The absolute value. */
	public static double M(double x) {
		return Math.abs(x);
	}

	/** The larger of two values. */
	public static double A(double a, double b) {
		return Math.max(a, b);
	}

	public static long round(double x) {
		return Math.round(x);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}
}
