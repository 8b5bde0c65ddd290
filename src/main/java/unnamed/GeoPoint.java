package unnamed;

public class GeoPoint implements Point<SerializationProxy> {
	/**
	 * The point at [0,pi/2], on the +x axis
	 */
	public final static GeoPoint PLUS_X = new GeoPoint(0, Math.PI/2, Angles.PLUS_X);
	/**
	 * The point at [pi/2,pi/2], on the +y axis
	 */
	public final static GeoPoint PLUS_Y = new GeoPoint(Math.PI/2, Math.PI/2, Angles.PLUS_Y);
	/**
	 * The point at [0,0], on the +z axis
	 */
	public final static GeoPoint ORIGIN = new GeoPoint(0, 0, Angles.PLUS_Z);
	/**
	 * The point at [pi,pi/2], on the -x axis
	 */
	public final static GeoPoint MINUS_X = new GeoPoint(Math.PI, Math.PI/2, Angles.MINUS_X);
	/**
	 * The point at [3pi/2,pi/2], on the -y axis
	 */
	public final static GeoPoint MINUS_Y = new GeoPoint(4.71238898038469, Math.PI/2, Angles.MINUS_Y);
	/**
	 * The point at [0,pi], on the -z axis
	 */
	public final static GeoPoint MINUS_Z = new GeoPoint(0, Math.PI, Angles.MINUS_Z);
	/**
	 * The point whose coordinates are <code>Double.NaN</code>.
	 */
	public final static GeoPoint UNDEFINED = new GeoPoint(Double.NaN, Double.NaN, Angles.NaN);
	
	/**
	 * Calculates the shortest angular distance between two points
	 * @param p the first point
	 * @param q the second point
	 * @return the angle between the cartesian representations of the two given points
	 */
	public static double angularDistance(GeoPoint p, GeoPoint q) {
		return Angles.angle(p.cartesian, q.cartesian);
	}
	
	private static final long serialVersionUID = 20131218L;
	/**
	 * The azimuthal part of the point.
	 */
	private final double azimuth;
	/**
	 * The inclination part of the point.
	 */
	private final double inclination;
	/**
	 * The cartesian equivalent of the point.
	 */
	private final Angles cartesian;

	/**
	 * Creates a geographic point
	 * @param angles cartesian coordinates; the stored vector is their normalized form
	 * @throws MathArithmeticError if the vector cannot be normalized
	 */
	public GeoPoint(Angles angles) throws MathArithmeticError {
		this(MathUtils.atan2(angles.getY(),angles.getX()),
				Angles.angle(Angles.PLUS_Z, angles),
				angles.normalize());
	}
	/**
	 * Determine if the point is undefined. 
	 * @return true if azimuth or inclination is <code>Double.NaN</code>
	 */
	public boolean isUndefined() {
		return Double.isNaN(azimuth) || Double.isNaN(inclination);
	}
	/**
	 * Creates a point on the unit sphere from its spherical coordinates.
	 * @param azimuth the angle about z
	 * @param inclination must be in range [0,pi]
	 * @throws RangeException if inclination is out of range 
	 */
	public GeoPoint(double azimuth, double inclination) throws RangeException
	{
		this(azimuth,
				inclination,
				toCartesian(azimuth,inclination));
	}
	/**
	 * @return cartesian coordinates of the point
	 */
	public Angles getCartesian() {
		return cartesian;
	}
	/**
	 * Calculates the cartesian coordinates from spherical coordinates
	 * @param azimuth the angle about z
	 * @param inclination must be in range [0,pi]
	 * @return the cartesian coordinates on the unit sphere
	 * @throws RangeException if inclination is out of range 
	 */
	private static Angles toCartesian(double azimuth, double inclination)
			throws RangeException {
		if(inclination < 0 || inclination > Math.PI)
			throw new RangeException(inclination, 0, Math.PI);
		double cA = MathUtils.cos(azimuth);
		double sA = MathUtils.sin(azimuth);
		double cI = MathUtils.cos(inclination);
		double sI = MathUtils.sin(inclination);
		double x = cA*sI, y = sA*sI, z = cI;
		return new Angles(x, y, z);
	}
	/**
	 * Generates a hash code from this point
	 * @return a fixed number if the point is undefined. otherwise it calculates
	 * from <code>azimuth</code> and <code>inclination</code>
	 */
	@Override
	public int hashCode() {
		if(isUndefined())
			return 542;
		int result = 134*(37* HashUtils.hash(azimuth) + HashUtils.hash(inclination));
		return result;
	}
	/**
	 * Yields the point with azimuth <code>this.azimuth+pi</code>, inclination <code>pi-this.inclination</code>
	 * and the negated cartesian vector, without calling <code>toCartesian</code>.
	 */
	public GeoPoint reflect() {
		return new GeoPoint(azimuth+Math.PI,Math.PI-inclination,cartesian.negate());
	}
	private GeoPoint(double azimuth, double inclination, Angles cartesian) {
		this.azimuth = azimuth;
		this.inclination = inclination;
		this.cartesian = cartesian;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		if(obj instanceof GeoPoint) {
			GeoPoint p = (GeoPoint) obj;
			return p.isUndefined() ? this.isUndefined() :
				this.azimuth == p.azimuth && this.inclination == p.inclination;
		}
		return false;
	}
	
	public double getAzimuth() {
		return azimuth;
	}
	/**
	 * @return inclination of the point
	 */
	public double getInclination() {
		return inclination;
	}
	
	@Override
	public Bound getSpace() {
		return SerializationProxy.getInstance();
	}
	@Override
	public double distanceTo(Point<SerializationProxy> p) {
		return angularDistance(this, (GeoPoint) p);
	}

}
