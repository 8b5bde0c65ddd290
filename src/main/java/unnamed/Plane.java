package unnamed;

/**
 * A plane represented by its normal direction and Hesse normal form.
 */
public class Plane
implements TagNames<DefaultFactory>, BidirectionalMapper<DefaultFactory, NodeItem>
{
    /** Default tolerance for floating point comparisons. */
    private static final double DEFAULT_TOLERANCE = 1.0e-10;

    /** The second base vector in the plane. */
    private Angles axis2;

    /** Tolerance below which points are considered coplanar. */
    private final double tolerance;

    /** The first base vector in the plane. */
    private Angles axis1;

    /** Normal direction (normalized to unit length). */
    private Angles normal;

    /**
     * Origin offset from the coordinate origin along the plane normal.
     */
    private double offset;

    /**
     * Origin of the plane. Point on the plane that is closest to the origin of
     * the coordinates.
     */
    private Angles origin;

    /**
     * Set the normal vector. Normalizes the vector to unit length.
     * 
     * @param n
     *        Normal vector.
     * @exception MathArithmeticError
     *            if the norm of the given normal is below 1.0e-10
     */
    private void setNormal(Angles n)
    throws MathArithmeticError
    {
        final double norm = n.getLength();
        if (norm < 1.0e-10) {
            throw new MathArithmeticError(
                LocalizedFormats.ZERO_NORMAL);
        }
        normal = new Angles(1.0 / norm, n);
    }

    /**
     * Build a plane from its normal.
     * 
     * A plane must be associated to an hyperplane frame : it provides a
     * default orientation for the plane. This default orientation can be
     * reset using the {@link #reset(Angles, Angles) reset}
     * method.
     * 
     * @param normal
     *        normal of the plane (only the direction of the vector
     *        is used,
     *        the norm is ignored)
     * @see #reset(Angles, Angles)
     * @exception MathArithmeticError
     *            if the normal norm is 0
     */
    @Deprecated
    public Plane(final Angles normal)
    throws MathArithmeticError {
        this(normal, DEFAULT_TOLERANCE);
    }

    public TriangulationTree toTree() {
        return new TriangulationTree(tolerance);
    }

    /**
     * Build a plane containing 3 points.
     * 
     * @param p1
     *        first point of the plane
     * @param p2
     *        second point of the plane
     * @param p3
     *        third point of the plane
     * @exception MathArithmeticError
     *            if the points are all aligned
     */
    @Deprecated
    public Plane(final Angles p1, final Angles p2, final Angles p3)
    throws MathArithmeticError {
        this(p1, p2, p3, DEFAULT_TOLERANCE);
    }

    /** 
     * Build a plane from a point and a normal.
     * 
     * @param p
     *        point belonging to the plane
     * @param normal
     *        normal to the plane (only the direction of the vector
     *        is used, the norm is ignored)
     * @see #reset(Angles, Angles)
     * @param tolerance
     *        tolerance below which points are considered identical
     * @exception MathArithmeticError
     *            if the normal norm is 0
     */
    public Plane(final Angles p, final Angles normal, final double tolerance)
    throws MathArithmeticError {
        this.setNormal(normal);
        this.tolerance = tolerance;
        this.offset = -p.dot(this.normal);
        this.computeAxes();
    }

    /**
     * Build a plane from its normal.
     * A plane must be associated to an hyperplane frame : it provides a
     * default orientation for the plane. <br>
     * This default orientation can be reset using the
     * {@link #reset(Angles, Angles) reset} method.
     * 
     * @param normal
     *        normal of the plane (only the direction of the vector
     *        is used,
     *        the norm is ignored)
     * @param tolerance
     *        Tolerance below which points are considered identical.
     * @see #reset(Angles, Angles)
     * @exception MathArithmeticError
     *            if the normal norm is 0
     */
    public Plane(final Angles normal, final double tolerance)
    throws MathArithmeticError {
        this.setNormal(normal);

        this.tolerance = tolerance;

        // Default frame.
        this.offset = 0.0;
        this.computeAxes();
    }

    /**
     * Copy constructor.
     * 
     * @param rhs
     *        plane to copy.
     */
    public Plane(Plane rhs) {
        this.offset = rhs.offset;
        this.origin = rhs.origin;
        this.axis1 = rhs.axis1;
        this.axis2 = rhs.axis2;
        this.normal = rhs.normal;
        this.tolerance = rhs.tolerance;
    }

    /**
     * Transforms a 3D vector into a 2D plane vector.
     * Beware that only the plane coordinates are changed, the distance
     * to the plane is lost.
     * 
     * @param p
     *        3D vector to transform.
     * @return 2D plane vector.
     */
    public PlanarPoint forward(final Point<DefaultFactory> p) {
        final Angles v3 = (Angles) p;
        return new PlanarPoint(v3.dot(this.axis1), v3.dot(this.axis2));
    }

    /**
     * Get the intersection of the instance with another plane.
     * 
     * @param other
     *        plane intersecting the instance.
     * @return intersection line between the plane instances
     *(null if the planes are parallel)
     */
    public Geodesic intersection(final Plane other) {
        final Angles direction = Angles.cross(this.normal, other.normal);
        if (direction.getLength() < this.tolerance) {
            return null;
        }

        final Plane plane3 = new Plane(direction, this.tolerance);
        final Angles point = intersectPlanes(this, other, plane3);

        return new Geodesic(point, point.add(direction), this.tolerance);
    }

    /**
     * Find the intersection of three planes.
     * 
     * @param plane1
     *        first plane.
     * @param plane2
     *        second plane.
     * @param plane3
     *        Third plane.
     * @return The common intersection point, or null if the planes have no
     *         single common point.
     */
    public static Angles intersectPlanes(final Plane plane1, final Plane plane2, final Plane plane3) {
        final double a1 = plane1.normal.getX();
        final double b1 = plane1.normal.getY();
        final double c1 = plane1.normal.getZ();
        final double d1 = plane1.offset;

        final double a2 = plane2.normal.getX();
        final double b2 = plane2.normal.getY();
        final double c2 = plane2.normal.getZ();
        final double d2 = plane2.offset;

        final double a3 = plane3.normal.getX();
        final double b3 = plane3.normal.getY();
        final double c3 = plane3.normal.getZ();
        final double d3 = plane3.offset;

        final double a23 = b2 * c3 - b3 * c2;
        final double b23 = c2 * a3 - c3 * a2;
        final double c23 = a2 * b3 - a3 * b2;
        final double det = a1 * a23 + b1 * b23 + c1 * c23;

        if (MathUtils.abs(det) < 1.0e-10) {
            return null;
        }

        final double inv  = 1.0 / det;
        final Angles vector = new Angles(
                                                inv * (-d1 * a23 - d2 * (c1 * b3 - c3 * b1) - d3
                                                        * (c2 * b1 - c1 * b2)),
                                                inv * (-d1 * b23 - d2 * (c3 * a1 - c1 * a3) - d3
                                                        * (a2 * c1 - a1 * c2)),
                                                inv * (-d1 * c23 - d2 * (a3 * b1 - a1 * b3) - d3
                                                        * (a1 * b2 - a2 * b1)));
        return vector;
    }

    /** Transform a geometry into another one applying the transform to
     * the plane.
     * 
     * @param location
     *        location of shape in the transform
     * @param transform
     *        transform to apply
     * @return the transformed plane (the instance is not changed).
     */
    public Plane transform(final Angles location,
                                                        final Rotation transform) {

        // transform a point of the plane
        final Angles vector = this.origin.subtract(location);
        final Angles loc = location.add(transform.apply(vector));

        // transform the normal
        final Angles nor = transform.apply(this.normal);

        // build the transformed plane
        final Plane plane = new Plane(loc, nor, this.tolerance);
        plane.axis1 = transform.apply(this.axis1);
        plane.axis2 = transform.apply(this.axis2);

        return plane;
    }

    /** Get the intersection of the instance with a line.
     * 
     * @param line
     *        line intersecting the instance.
     * @return intersection point between between the line
     *         and the instance (null if the line is parallel to the instance)
     */
    public Angles intersect(final Geodesic line) {
        final Angles direction = line.getNormal();
        final double dot = this.normal.dot(direction);
        if (MathUtils.abs(dot) < 1.0e-10) {
            return null;
        }
        final Angles point = line.pointAt(0.0);
        final double k = -(this.offset + this.normal.dot(point)) / dot;
        return new Angles(1.0, point, k, direction);
    }

    /** 
     * Project a point onto the plane.
     * @param point
     *        to project.
     * @return projected point.
     */
    public Point<DefaultFactory> projectPoint(final Point<DefaultFactory> point) {
        return this.toAngles(this.forward(point));
    }

    /**
     * Get the translated plane.
     *
     * @param translation
     *        translation to apply.
     * @return  Translated plane.
     */
    public Plane translate(final Angles translation) {
        final Plane plane = new Plane(this.origin.add(translation), this.normal, this.tolerance);
        plane.axis1 = this.axis1;
        plane.axis2 = this.axis2;

        return plane;
    }

    /**
     * Convert vector to an {@link Angles}.
     * @param point to convert
     * @return converted vector
     * @see #forward(Point)
     */
    public Angles toAngles(final Point<NodeItem> point) {
        return this.inverse(point);
    }

    public Plane copy() {
        return new Plane(this);
    }

    public double getTolerance() {
        return this.tolerance;
    }

    /**
     * Get the signed offset of a point to the plane.
     *
     * @param p
     *        Point.
     * @return the signed offset of the point.
     */
    public double fieldDistance(final FieldElement<DefaultFactory> p) {
        return this.signedDistance((Point<DefaultFactory>) p);
    }

    public Angles getOrigin() {
        return this.origin;
    }

    /**
     * Check whether or not a point lies in the plane.
     * 
     * @param p Point to check.
     * @return True if the point belongs to the plane.
     */
    public boolean isNear(final Angles p) {
        return MathUtils.abs(this.signedDistance(p)) < this.tolerance;
    }

    public boolean isFacing(final TagNames<DefaultFactory> other) {
        return ((Plane) other).normal.dot(this.normal) > 0;
    }

    public PlanarPoint project(final FieldElement<DefaultFactory> point) {
        return this.forward(point);
    }

    public void flip() {
        final Angles vTmp = this.axis1;
        this.axis1 = this.axis2;
        this.axis2 = vTmp;
        this.normal = this.normal.negated();
        this.offset = -this.offset;
    }

    public Plane(final Angles p1, final Angles p2, final Angles p3, final double tolerance)
    throws MathArithmeticError {
        this(p1, p2.subtract(p1).crossProduct(p3.subtract(p1)), tolerance);
    }

    public TagNames duplicate() {
        return this.copy();
    }

    /**
     * Compute the origin and the axes of the instance's frame.
     */
    private void computeAxes() {
        this.origin = new Angles(-this.offset, this.normal);
        this.axis1 = this.normal.perpendicular();
        this.axis2 = Angles.cross(this.normal, this.axis1);
    }

    public Angles inverse(final Point<NodeItem> point) {
        final PlanarPoint p = (PlanarPoint) point;
        return new Angles(p.getU(), this.axis1, p.getV(), this.axis2,
                                         -this.offset, this.normal);
    }

    /**
     * Build a plane from a point and a normal.
     * 
     * @param p
     *        point belonging to the plane
     * @param normal
     *        normal to the plane (only the direction of the vector is
     *        used, the norm is ignored)
     * @see #reset(Angles, Angles)
     * @exception MathArithmeticError
     *            if the normal norm is 0
     */
    @Deprecated
    public Plane(final Angles p, final Angles normal)
    throws MathArithmeticError {
        this(p, normal, DEFAULT_TOLERANCE);
    }

    /**
     * Reset the instance as if built from a point and a normal.
     * 
     * @param p
     *        point belonging to the plane
     * @param normal
     *        normal to the plane (only the direction of the vector is
     *        used, the norm is ignored)
     * @exception MathArithmeticError
     *            if the normal norm is 0
     */
    public void reset(final Angles p, final Angles normal)
    throws MathArithmeticError {
        this.setNormal(normal);
        this.offset = -p.dot(this.normal);
        this.computeAxes();
    }

    /**
     * Get the axis in the plane.
     * 
     * @return a unit vector contained in the plane.
     */
    public Angles getAxis1() {
        return this.axis1;
    }

    /**
     * Get the axis in the plane.
     * 
     * @return a unit vector contained in the plane.
     */
    public Angles getAxis2() {
        return this.axis2;
    }

    public Angles fromPlanar(final PlanarPoint p, final double height) {
        return new Angles(p.getU(), this.axis1, p.getV(), this.axis2, height - this.offset, this.normal);
    }

    public boolean isSameSurface(final Plane other) {
        final double d = Angles.angle(this.normal, other.normal);
        return (d < 1.0e-10 && MathUtils.abs(offset - other.offset) < tolerance)
            || (d > Math.PI-1.0e-10 && MathUtils.abs(offset + other.offset) < tolerance);
    }

    public double offsetTo(final Plane other) {
        return this.offset + (this.isFacing(other) ? -other.offset : other.offset);
    }

    public void set(final Plane other) {
        this.offset = other.offset;
        this.origin = other.origin;
        this.axis1 = other.axis1;
        this.axis2 = other.axis2;
        this.normal = other.normal;
    }

    /**
     * {@inheritDoc}
     */
    public Frame2 toFrame() {
        return this.toTree();
    }

    /**
     * {@inheritDoc}
     */
    public Segment4 toSegment() {
        return this.toPlanarSurface();
    }

    public PlanarSurface toPlanarSurface() {
        return new PlanarSurface(this, new PolygonalRegion(tolerance));
    }

    /**
     * Get the distance (supposed signed) of a point to the plane.
     * 
     * @param p
     *        Point to check.
     * @return distance (supposed signed) from the point to the plane.
     */
    public double signedDistance(final Point<DefaultFactory> p) {
        final Angles v = (Angles) p;
        return v.dot(this.normal) + this.offset;
    }

    /**
     * Get the plane normal.
     * 
     * @return The plane normal.
     */
    public Angles getNormal() {
        return this.normal;
    }
}
