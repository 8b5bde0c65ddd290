/*
 * Represents a straight line by a unit direction vector (normal) and the point on the line closest
 * to the origin, plus a distance tolerance for membership tests. forwardPoint maps a point to its
 * scalar offset along the line, and inverse or pointAt map an offset back, so the line works as a
 * one-dimensional coordinate system. The containment, intersection and coincidence tests all rest
 * on distanceTo and the stored tolerance.
 */
package unnamed;

public class Geodesic implements BidirectionalMapper<DefaultFactory, Interval2> {

    private static final double DEFAULT_TOLERANCE = 1e-10;

    
    public Angles intersect(Geodesic other)
     {
        Angles intersect = closestIntersection(other);
        // Returns the nearest point only when it also lies within the other line's tolerance,
        // otherwise null.
        return other.contains(intersect) ? intersect : null;
    }

   
    public Angles getNormal() {
        return normal;
    }

    
    public Angles getPoint() {
        return point;
    }

    
    public double signedDistance(Angles p) {
        // The projection of p minus point onto the direction, which is the coordinate that pointAt
        // turns back into a point.
        Angles diff = p.subtract(point);
        return diff.dot(normal);
    }

   
    public void setPoints(Angles q1, Angles q2)
        throws ArithmeticError {
        final Angles dir = q2.subtract(q1);
        final double ds = dir.getNormSq();
        // Two identical points leave no direction, so they are rejected before the division by the
        // squared norm.
        if (ds == 0) {
            throw new ArithmeticError(LocalizedFormats.ZERO_NORM);
        }
        normal = new Angles(1.0 / MathUtils.sqrt(ds), dir);
        final double ps = q1.dot(dir);
        // point is q1 minus (q1·dir / |dir|²)·dir, the foot of the perpendicular from the origin.
        // For example, q1 = (1,1,0) and q2 = (1,2,0) give dir = (0,1,0), ps = 1 and point =
        // (1,0,0).
        point  = new Angles(1.0, q1, -ps / ds, dir);
    }

   
    private final double tolerance;
   
    private Angles point;
   
    private Angles normal;

   
    public Geodesic(Angles p, Angles d, double tolerance)
            throws ArithmeticError {
            // The two vectors are taken as two points on the line, not as a point and a direction.
            setPoints(p, d);
            this.tolerance = tolerance;
       
    }

    @Deprecated
    public Geodesic(Angles p, Angles d) throws ArithmeticError {
        this(p, d, DEFAULT_TOLERANCE);
    }

    
    public boolean contains(Angles p) {
        return (distanceTo(p) < tolerance);
    }

   
    public double angleTo(final Geodesic other) {
        // Despite the name, the result is a distance: the gap between the two lines measured along
        // their common perpendicular, or the distance from this line to the other line's point
        // when the lines are parallel.
        Angles cross = Angles.cross(normal, other.normal);
        double c = cross.norm();
        if (c < FloatingPointMath.MIN_NORMAL) {
            //Geodesics are parallel
            return distanceTo(other.point);
        }
        double a = other.point.subtract(point).dot(cross) / c;
        return MathUtils.abs(a);
    }

    
    public Angles closestIntersection(Geodesic other) {

        final double spn = normal.dot(other.normal);
        // d is the squared sine of the angle between the directions; a value below EPSILON counts
        // as parallel, and point is returned.
        final double d = 1.0 - spn * spn;

        if (d < FloatingPointMath.EPSILON) {
            //Geodesics are parallel
            return point;
        } else {

            Angles diff = other.point.subtract(point);

            final double am = diff.dot(normal);
            final double bm = diff.dot(other.normal);

            // Moves along this line by the offset that minimises the distance to the other line.
            return new Angles(1.0, point, (am - bm * spn) / d, normal);
        }
    }

    public GeodesicPath toPath() {
        return new GeodesicPath(this, new IntervalTree(tolerance));
    }

    
    public Geodesic(Geodesic line) {
        normal = line.normal;
        point  = line.point;
        tolerance = line.tolerance;
    }

       public double distanceTo(Angles p)
    {
    	Angles diff = p.subtract(point);
        // Subtracting the component along the direction leaves the perpendicular part, whose norm
        // is the distance from p to the line.
        double factor = -diff.dot(normal);
        Angles proj = new Angles(1.0, diff, factor, normal);
        return proj.norm();
    }

	public ScalarValue forward(SpaceVector<DefaultFactory> input) {
		return forwardPoint(input);
	}

	public Angles toPointEval(SpaceVector<Interval2> input) {
		return inverse(input);
	}

	public double getTolerance() {
		return tolerance;
	}

	public Geodesic copy() {
		// copy with the opposite direction
		Geodesic reverted = new Geodesic(this);
		// The copy keeps point and tolerance but negates the direction, so offsets along it change
		// sign.
		reverted.normal = reverted.normal.negate();
		return reverted;
	}

	public Angles pointAt(double offset) {
		    return new Angles(1.0, point, offset, normal);
	}

	public boolean isCoincident(Geodesic other) {
		double angle = Angles.angle(normal, other.normal);
		// Directions within tolerance of each other, or of being opposite, count as aligned; the
		// other line's point must also lie on this line.
		return (angle < tolerance || angle > (Math.PI - tolerance)) &&
	    contains(other.point);
	}

	
	public ScalarValue forwardPoint(SpacePoint<DefaultFactory> input) {
		return new ScalarValue(this.signedDistance((Angles) input));
	}

	public Angles inverse(SpacePoint<Interval2> input) {
		return pointAt(((ScalarValue)input).getValue());
	}
    
}
