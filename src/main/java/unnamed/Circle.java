/*
 * Models a circle as an Ellipse whose two radii are equal, and reads the radius from the x
 * component of the inherited radii vector. On top of that it adds point containment,
 * circumference, circle–circle intersection and factories for a circle through two or three
 * points. The circle acts as its own centre vector, since methods such as subtracted, lerpCopy and
 * distanceSquared are called on this. splitAtPoint builds a helper circle and feeds it to
 * intersectCircles.
 */
package unnamed;

public class Circle
    extends Ellipse
{
    public Circle() {
        this(new Vector2(), 1.0f);
    }
    
    public Circle(final ReadableVector2 center, final float r) {
        super(center, r);
    }
    
    public Circle(final float r) {
        this(0.0f, 0.0f, r);
    }
    
    public Circle(final Circle other) {
        // Passes the other circle as the centre argument, which works because a circle is its own
        // centre vector; only the x radius is taken.
        this(other, ((Vector2) other.radii).x);
    }
    
    public Circle(final float x, final float y, final float r) {
        super(x, y, r, r);
    }
    
    @Override
    public boolean containsPoint(final ReadableVector2 p) {
        // Compares squared distance with squared radius, so no square root is needed; points
        // exactly on the edge count as inside.
        return this.distanceSquared(p) <= ((Vector2) this.radii).x * ((Vector2) this.radii).x;
    }
    
    public Vector2[] splitAtPoint(final ReadableVector2 other) {
        final Vector2 midPoint = this.lerpCopy(other, 0.5f);
        // The helper circle is centred halfway to other, and its radius reaches other, so it
        // passes through both this centre and other; for example centre (0,0) and other (4,0) give
        // centre (2,0) and radius 2. The result is null when the two circles do not meet.
        return this.intersectCircles(new Circle(midPoint, midPoint.distance(other)));
    }
    
    public Circle scaleBy(final float factor) {
        // Scales both radii by the same factor so the shape stays a circle, and returns this for
        // chaining.
        super.scale(factor, factor);
        return this;
    }
    
    public static Circle circumscribe(final Vector2 a, final Vector2 b, final Vector2 c) {
        Circle result = null;
        final Vector2 v1 = b.subtracted(a);
        final Vector2 v2 = c.subtracted(b);
        // Covers the case where a→b is vertical and b→c is horizontal, which would make the slopes
        // below divide by zero. The right angle is then at b, so the centre is the midpoint of a
        // and c; for example a(0,2), b(0,0), c(2,0) give centre (1,1) and radius √2.
        if (MathUtil.abs(v1.x) <= 1.0E-7f && MathUtil.abs(v2.y) <= 1.0E-7f) {
            final Vector2 midPoint = new Vector2(b.x + c.x, a.y + b.y).scaleInPlace(0.5f);
            result = new Circle(midPoint, midPoint.distance((ReadableVector2) a));
        }
        else {
            // S1 and T2 are the slopes of a→b and b→c.
            final float S1 = v1.y / v1.x;
            final float T2 = v2.y / v2.x;
            // Equal slopes mean the three points are collinear, so no circle exists and null is
            // returned.
            if (MathUtil.abs(S1 - T2) > 1.0E-7f) {
                // Solves for x where the perpendicular bisectors of ab and bc cross. y then
                // follows from the bisector of ab, which has slope −1/S1 through the midpoint of
                // ab.
                final float x = (S1 * T2 * (a.y - c.y) + T2 * (a.x + b.x) - S1 * (b.x + c.x)) / (2.0f * (T2 - S1));
                final float y = -(x - (a.x + b.x) / 2.0f) / S1 + (a.y + b.y) / 2.0f;
                final Vector2 midPoint2 = new Vector2(x, y);
                result = new Circle(midPoint2, midPoint2.distance((ReadableVector2) a));
            }
        }
        return result;
    }
    
    public static Circle fromTwoPoints(final Vector2 a, final Vector2 b) {
        // The centre is the midpoint of a and b, and the radius is half their distance.
        final Vector2 mid = a.lerp(b, 0.5f);
        return new Circle(mid, mid.distance((ReadableVector2) a));
    }
    
    @Override
    public float circumference() {
        // Returns 2π times the radius.
        return 6.2831855f * ((Vector2) this.radii).x;
    }
    
    /**
     * @return the offset from the ray's origin to this circle's centre
     */
    public Vector2 toLocal(final AnchoredPoint ray) {
        return this.subtracted(ray.origin);
    }
    
    public float getRadius() {
        return ((Vector2) this.radii).x;
    }
    
    public Vector2[] intersectCircles(final Circle circle) {
        Vector2[] intersections = null;
        // v runs from this centre to the other centre, and d is the distance between the centres.
        final Vector2 v = circle.subtracted(this);
        final float d = v.length();
        final float r = ((Vector2) this.radii).x;
        final float R = ((Vector2) circle.radii).x;
        // The circles meet only when d lies between |r−R| and r+R; otherwise null is returned.
        if (d <= r + R && d >= Math.abs(r - R)) {
            // S2 is the distance along v from this centre to the chord that joins the intersection
            // points, and T3 is half that chord's length. For example, r = R = 5 and d = 6 give S2
            // = 3 and T3 = 4.
            final float S2 = (r * r - R * R + d * d) / (2.0f * d);
            final float inverseD = 1.0f / d;
            final Vector2 tmp = this.add(v.times(S2 * inverseD));
            final float T3 = (float)Math.sqrt(r * r - S2 * S2);
            // v is turned and scaled in place to the offset of the intersection points
            v.rotate90().scaleInPlace(T3 * inverseD);
            // The two points lie on either side of the chord midpoint tmp; when the circles just
            // touch, T3 is zero and both points coincide.
            final Vector2 p1 = tmp.add(v);
            final Vector2 p2 = tmp.subtracted(v);
            intersections = new Vector2[] { p1, p2 };
        }
        return intersections;
    }
}
