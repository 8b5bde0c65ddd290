package unnamed;

/**
 * An immutable vector of three-dimensional space: the cartesian form of points, normals and axes
 * (GeoPoint, RotationalJoint, Plane, Geodesic), built from coordinates or from linear combinations.
 */
public class Angles implements Point<DefaultFactory> {

	private static final long serialVersionUID = 1313493323784566947L;

	public static final Angles ZERO = new Angles(0, 0, 0);
	public static final Angles PLUS_X = new Angles(1, 0, 0);
	public static final Angles MINUS_X = new Angles(-1, 0, 0);
	public static final Angles PLUS_Y = new Angles(0, 1, 0);
	public static final Angles MINUS_Y = new Angles(0, -1, 0);
	public static final Angles PLUS_Z = new Angles(0, 0, 1);
	public static final Angles MINUS_Z = new Angles(0, 0, -1);
	/** The three axes, in the order the rotation orders name them. */
	public static final Angles FIRST = PLUS_X;
	public static final Angles SECOND = PLUS_Y;
	public static final Angles THIRD = PLUS_Z;
	public static final Angles NaN = new Angles(Double.NaN, Double.NaN, Double.NaN);

	private final double x;
	private final double y;
	private final double z;

	public Angles(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The vector {@code a u}. */
	public Angles(double a, Angles u) {
		this(a * u.x, a * u.y, a * u.z);
	}

	/** The vector {@code a1 u1 + a2 u2}. */
	public Angles(double a1, Angles u1, double a2, Angles u2) {
		this(a1 * u1.x + a2 * u2.x, a1 * u1.y + a2 * u2.y, a1 * u1.z + a2 * u2.z);
	}

	/** The vector {@code a1 u1 + a2 u2 + a3 u3}. */
	public Angles(double a1, Angles u1, double a2, Angles u2, double a3, Angles u3) {
		this(a1 * u1.x + a2 * u2.x + a3 * u3.x, a1 * u1.y + a2 * u2.y + a3 * u3.y,
				a1 * u1.z + a2 * u2.z + a3 * u3.z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double[] toArray() {
		return new double[] { x, y, z };
	}

	/** The euclidean norm. */
	public double getNorm() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public double getLength() {
		return getNorm();
	}

	public double norm() {
		return getNorm();
	}

	/** The square of the norm. */
	public double getNormSq() {
		return x * x + y * y + z * z;
	}

	public boolean isNaN() {
		return Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(z);
	}

	public boolean isZero() {
		return x == 0 && y == 0 && z == 0;
	}

	public Angles add(Angles v) {
		return new Angles(x + v.x, y + v.y, z + v.z);
	}

	public Angles subtract(Angles v) {
		return new Angles(x - v.x, y - v.y, z - v.z);
	}

	/** This vector less the given origin. */
	public Angles relativeTo(Angles origin) {
		return subtract(origin);
	}

	public Angles scalarMultiply(double a) {
		return new Angles(a * x, a * y, a * z);
	}

	public Angles negate() {
		return new Angles(-x, -y, -z);
	}

	public Angles negated() {
		return negate();
	}

	/**
	 * The unit vector of the same direction.
	 * @throws ArithmeticException if the norm is zero
	 */
	public Angles normalize() {
		double s = getNorm();
		if (s == 0) {
			throw new ArithmeticException();
		}
		return new Angles(1 / s, this);
	}

	/**
	 * A unit vector orthogonal to this one.
	 * @throws ArithmeticException if the norm is zero
	 */
	public Angles orthogonal() {
		double threshold = 0.6 * getNorm();
		if (threshold == 0) {
			throw new ArithmeticException();
		}
		if (Math.abs(x) <= threshold) {
			double inverse = 1 / Math.sqrt(y * y + z * z);
			return new Angles(0, inverse * z, -inverse * y);
		} else if (Math.abs(y) <= threshold) {
			double inverse = 1 / Math.sqrt(x * x + z * z);
			return new Angles(-inverse * z, 0, inverse * x);
		}
		double inverse = 1 / Math.sqrt(x * x + y * y);
		return new Angles(inverse * y, -inverse * x, 0);
	}

	public Angles perpendicular() {
		return orthogonal();
	}

	public double dotProduct(Angles v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public double dot(Angles v) {
		return dotProduct(v);
	}

	public Angles crossProduct(Angles v) {
		return new Angles(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public Angles cross(Angles v) {
		return crossProduct(v);
	}

	@Override
	public Bound getSpace() {
		return DefaultFactory.getInstance();
	}

	@Override
	public double distanceTo(Point<DefaultFactory> p) {
		return distance((Angles) p);
	}

	public double distance(Angles v) {
		return subtract(v).getNorm();
	}

	public double distanceSq(Angles v) {
		return subtract(v).getNormSq();
	}

	/** The azimuth in the x-y plane, in [-π, π]. */
	public double getAlpha() {
		return Math.atan2(y, x);
	}

	/** The elevation above the x-y plane, in [-π/2, π/2]. */
	public double getDelta() {
		return Math.asin(z / getNorm());
	}

	public static double dot(Angles v1, Angles v2) {
		return v1.dotProduct(v2);
	}

	public static Angles crossProduct(Angles v1, Angles v2) {
		return v1.crossProduct(v2);
	}

	public static Angles cross(Angles v1, Angles v2) {
		return v1.crossProduct(v2);
	}

	/**
	 * The angle between two vectors, in [0, π]; near 0 and π it is taken from the cross product, where
	 * the arc cosine loses precision.
	 * @throws ArithmeticException if either norm is zero
	 */
	public static double angle(Angles v1, Angles v2) {
		double normProduct = v1.getNorm() * v2.getNorm();
		if (normProduct == 0) {
			throw new ArithmeticException();
		}
		double dot = v1.dotProduct(v2);
		double threshold = normProduct * 0.9999;
		if (dot < -threshold || dot > threshold) {
			Angles v3 = v1.crossProduct(v2);
			if (dot >= 0) {
				return Math.asin(v3.getNorm() / normProduct);
			}
			return Math.PI - Math.asin(v3.getNorm() / normProduct);
		}
		return Math.acos(dot / normProduct);
	}

	/** The angle between two directions, as {@link #angle(Angles, Angles)}. */
	public static double difference(Angles v1, Angles v2) {
		return angle(v1, v2);
	}

	public static double distance(Angles v1, Angles v2) {
		return v1.distance(v2);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof Angles) {
			Angles rhs = (Angles) other;
			if (rhs.isNaN()) {
				return this.isNaN();
			}
			return x == rhs.x && y == rhs.y && z == rhs.z;
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (isNaN()) {
			return 642;
		}
		return 643 * (164 * Double.hashCode(x) + 3 * Double.hashCode(y) + Double.hashCode(z));
	}
}
