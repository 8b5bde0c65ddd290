/*
 * Represents a circle on the sphere by three axes plus a length value that is passed to the shapes
 * it builds. first is the normalised pole, and pointAt combines second and third using cos and
 * sin. Constructors either take the axes directly or derive them from a pole through initFrom; one
 * constructor uses the cross product of two points as that pole. forward maps a point to its angle
 * around the pole with phaseOf, and inverse turns an angle back into a point with pointAt. So
 * projectPoint moves a point onto the circle at the same angle.
 */
package unnamed;

public class RotationalJoint implements TagNames<SerializationProxy>, BidirectionalMapper<SerializationProxy, Wrapper3> {

    /**
     * The axes are not final because initFrom and invert replace them after construction.
     */
    private Angles first;
    private Angles second;
    private final double length;
    private Angles third;

    private RotationalJoint(final Angles pole, final Angles eq, final Angles meridian, final double length) {
        this.first = pole;
        this.second = eq;
        this.third = meridian;
        this.length = length;
    }

    public RotationalJoint(final Angles pole, final Angles eq, final Angles meridian, final double radius, final AccessTag notUsed) {
        this(pole, eq, meridian, radius);
    }

    /**
     * Creates the instance whose first axis is the cross product of the
     * cartesian forms of the two points.
     *
     * @param a      first point
     * @param b      second point
     * @param radius value kept as the length
     */
    public RotationalJoint(final GeoPoint a, final GeoPoint b, final double radius) {
        // initFrom normalises the pole itself, so the cross product need not have unit length.
        this.initFrom(a.getCartesian().cross(b.getCartesian()));
        this.length = radius;
    }

    public static Angles firstOf(final RotationalJoint arc) {
        return arc.first;
    }

    public static Angles secondOf(final RotationalJoint arc) {
        return arc.second;
    }

    public static Angles thirdOf(final RotationalJoint arc) {
        return arc.third;
    }

    public static double lengthOf(final RotationalJoint arc) {
        return arc.length;
    }

    public Angles getFirst() {
        return first;
    }

    public Angles getSecond() {
        return second;
    }

    public Angles getThird() {
        return third;
    }

    public Point<SerializationProxy> projectPoint(Point<SerializationProxy> p) {
        return this.inverse(this.forward(p));
    }

    public double signedDistance(Point<SerializationProxy> p) {
        return this.angleOffset(((GeoPoint) p).getCartesian());
    }

    public CirclePoint forward(Point<SerializationProxy> p) {
        return new CirclePoint(this.phaseOf(((GeoPoint) p).getCartesian()));
    }

    public SphericalPolygonSet toShape() {
        return new SphericalPolygonSet(this.length);
    }

    public GeoPoint inverse(Point<Wrapper3> r) {
        return new GeoPoint(pointAt(((CirclePoint) r).getAngle()));
    }

    public RotationalJoint reverse() {
        // Negating first and third reverses the direction in which angles increase; the same
        // second object is passed to the new instance.
        return new RotationalJoint(this.first.negate(), this.second, this.third.negate(), this.length);
    }

    public Angles pointAt(double distance) {
        // Example: distance 0 gives Angles(1, second, 0, third), and π/2 gives Angles(0, second,
        // 1, third), which matches phaseOf(third) = π/2.
        return new Angles(DoubleMath.cos(distance), this.second, DoubleMath.sin(distance), this.third);
    }

    public static CoordinateTransform<SerializationProxy, Wrapper3> create(final Rotation graphics) {
        return new RotationTransform(graphics);
    }

    public RotationalJoint duplicate() {
        return this.copy();
    }

    public void initFrom(final Angles start) {
        first = start.normalize();
        // third is the normalised cross product of start and second, so it is perpendicular to
        // both.
        second = start.orthogonal();
        final Angles foot = Angles.crossProduct(start, this.second);
        third = foot.normalize();
    }

    public void invert() {
        // Makes the same change as reverse, but in place.
        third = third.negate();
        first = first.negate();
    }

    public Frame2 toFrame() {
        return this.toShape();
    }

    public Segment4<SerializationProxy> toSegment() {
        return this.toSphericalPoint();
    }

    public double getLength() {
        return length;
    }

    // half a turn centred on the phase of the other instance's first axis
    public Arc toArc(RotationalJoint projectionPoint) {
        double alpha = this.phaseOf(projectionPoint.first);
        double halfPi = 1.5707963267948966;
        return new Arc(alpha - halfPi, alpha + halfPi, this.length);
    }

    public boolean isFacing(TagNames<SerializationProxy> p) {
        RotationalJoint u = (RotationalJoint) p;
        // The argument must be a RotationalJoint, or the cast throws ClassCastException; a dot
        // product of exactly zero counts as facing.
        return Angles.dot(this.first, u.first) >= 0.0;
    }

    public SphericalPoint toSphericalPoint() {
        return new SphericalPoint(this, new ArcSet(this.length));
    }

    public RotationalJoint copy() {
        return new RotationalJoint(this);
    }

    public RotationalJoint(final RotationalJoint arc) {
        // The copy holds the same three Angles references as the source.
        this(arc.first, arc.second, arc.third, arc.length);
    }

    public RotationalJoint(final Angles start, final double radius) {
        this.initFrom(start);
        this.length = radius;
    }

    // angle between the first axis and u, minus a right angle
    public double angleOffset(final Angles u) {
        return Angles.angle(first, u) - 1.5707963267948966;
    }

    // angle of u around the first axis, measured from the second axis towards the third, in [0, 2π]
    public double phaseOf(final Angles u) {
        // atan2 returns a value in [-π, π], so adding π keeps the result non-negative. Example: u
        // equal to third gives atan2(-1, 0) = -π/2, so the phase is π/2.
        return 3.141592653589793 + DoubleMath.atan2(-u.dotProduct(third), -u.dotProduct(second));
    }

}
