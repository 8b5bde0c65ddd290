package unnamed;

/**
 * An oriented line of the plane, the hyperplane of the plane's regions (PolygonalRegion): the plus side
 * lies on its right, the minus side on its left. Points of the line are given by their abscissa along it.
 * Points of the plane are Vector2s (the vertices of GraphNode, the rings of PolygonalRegion); where the
 * hyperplane is used through TagNames, they come as PlanarPoints.
 */
public class SplitBoundary implements TagNames<NodeItem> {

    private double angle;
    private double cos;
    private double sin;
    private double originOffset;
    private final double tolerance;

    /** The line through two points, oriented from the first to the second. */
    public SplitBoundary(Vector2 p1, Vector2 p2, double tolerance) {
        this.tolerance = tolerance;
        double dx = p2.getX() - p1.getX();
        double dy = p2.getY() - p1.getY();
        double d = Math.hypot(dx, dy);
        if (d == 0.0) {
            angle = 0.0;
            cos = 1.0;
            sin = 0.0;
            originOffset = p1.getY();
        } else {
            angle = Math.PI + Math.atan2(-dy, -dx);
            cos = Math.cos(angle);
            sin = Math.sin(angle);
            originOffset = ((double) p2.getX() * p1.getY() - (double) p1.getX() * p2.getY()) / d;
        }
    }

    public SplitBoundary(SplitBoundary line) {
        this.angle = line.angle;
        this.cos = line.cos;
        this.sin = line.sin;
        this.originOffset = line.originOffset;
        this.tolerance = line.tolerance;
    }

    /**
     * The image of the line under the affine transform whose linear part is cXX, cYX, cXY, cYY and
     * whose cofactors of the translation are c1X, c1Y, c11 (AffineTransforms).
     */
    public SplitBoundary transform(double cXX, double cYX, double cXY, double cYY, double c1X, double c1Y, double c11) {
        double rOffset = c1X * cos + c1Y * sin + c11 * originOffset;
        double rCos = cXX * cos + cXY * sin;
        double rSin = cYX * cos + cYY * sin;
        double inv = 1.0 / Math.sqrt(rSin * rSin + rCos * rCos);
        SplitBoundary r = new SplitBoundary(this);
        r.angle = Math.PI + Math.atan2(-rSin, -rCos);
        r.cos = inv * rCos;
        r.sin = inv * rSin;
        r.originOffset = inv * rOffset;
        return r;
    }

    @Override
    public SplitBoundary duplicate() {
        return new SplitBoundary(this);
    }

    /** The same line, oriented the other way. */
    public SplitBoundary reverse() {
        SplitBoundary r = new SplitBoundary(this);
        r.angle = angle < Math.PI ? angle + Math.PI : angle - Math.PI;
        r.cos = -cos;
        r.sin = -sin;
        r.originOffset = -originOffset;
        return r;
    }

    /** The abscissa of a point (of its projection) along the line. */
    public ScalarValue toSubSpace(Vector2 point) {
        return new ScalarValue(cos * point.getX() + sin * point.getY());
    }

    /** The point of the line at an abscissa. */
    public Vector2 toSpace(ScalarValue abscissa) {
        double a = abscissa.getValue();
        return new Vector2(a * cos - originOffset * sin, a * sin + originOffset * cos);
    }

    /** The point where the lines cross, or null if they are parallel. */
    public Vector2 intersection(SplitBoundary other) {
        double d = sin * other.cos - other.sin * cos;
        if (Math.abs(d) < tolerance) {
            return null;
        }
        return new Vector2((cos * other.originOffset - other.cos * originOffset) / d,
                (sin * other.originOffset - other.sin * originOffset) / d);
    }

    /** The offset of a parallel line: positive if it lies on the plus side. */
    public double getOffset(SplitBoundary line) {
        return originOffset + (cos * line.cos + sin * line.sin > 0 ? -line.originOffset : line.originOffset);
    }

    /** The offset of a point: positive on the plus side, negative on the minus side. */
    public double getOffset(Vector2 point) {
        return sin * point.getX() - cos * point.getY() + originOffset;
    }

    /** The angle of the line's direction, in [0, 2π). */
    public double getAngle() {
        return angle;
    }

    public double getTolerance() {
        return tolerance;
    }

    @Override
    public PolygonalRegion toFrame() {
        return new PolygonalRegion(tolerance);
    }

    @Override
    public SplitSearchProblem toSegment() {
        return new SplitSearchProblem(this, new IntervalTree(tolerance));
    }

    @Override
    public double signedDistance(Point<NodeItem> point) {
        return getOffset(toVector(point));
    }

    @Override
    public Point<NodeItem> projectPoint(Point<NodeItem> point) {
        Vector2 p = toSpace(toSubSpace(toVector(point)));
        return new PlanarPoint(p.getX(), p.getY());
    }

    @Override
    public boolean isFacing(TagNames<NodeItem> other) {
        SplitBoundary line = (SplitBoundary) other;
        return sin * line.sin + cos * line.cos >= 0.0;
    }

    private static Vector2 toVector(Point<NodeItem> point) {
        PlanarPoint p = (PlanarPoint) point;
        return new Vector2(p.getU(), p.getV());
    }
}
