/*
 * Models an oriented point on the real line as a splitting hyperplane. The location is fixed, but
 * the direction flag can be flipped in place, and signedDistance is positive on the plus side. The
 * nested Part is the zero-size boundary piece that such a point yields. Splitting a Part against
 * another hyperplane puts it on one side or on neither, judged against the point's own tolerance.
 */
package unnamed;

/**
 * A hyperplane of the line: a point and a direction; the plus side lies after the point when it is
 * direct, before it otherwise.
 */
public class DirectedPoint implements TagNames<Interval2> {

    private final ScalarValue location;
    private boolean direct;
    private final double tolerance;

    public DirectedPoint(ScalarValue location, boolean direct, double tolerance) {
        this.location = location;
        this.direct = direct;
        this.tolerance = tolerance;
    }

    public ScalarValue getLocation() {
        return location;
    }

    public boolean isDirect() {
        return direct;
    }

    public void revertSelf() {
        direct = !direct;
    }

    public double getTolerance() {
        return tolerance;
    }

    /** The point is immutable but for its direction, which copies do not share. */
    @Override
    public DirectedPoint duplicate() {
        return new DirectedPoint(location, direct, tolerance);
    }

    @Override
    public IntervalTree toFrame() {
        return new IntervalTree(tolerance);
    }

    @Override
    public Segment4<Interval2> toSegment() {
        return new Part(this, null);
    }

    @Override
    public double signedDistance(Point<Interval2> point) {
        // Example: with the location at 2 and a point at 5, delta is 3; a direct point returns 3
        // and a reversed one returns -3.
        double delta = ((ScalarValue) point).getValue() - location.getValue();
        return direct ? delta : -delta;
    }

    @Override
    public Point<Interval2> projectPoint(Point<Interval2> point) {
        // Every point of the line projects onto the location, because the hyperplane is that
        // single point.
        return location;
    }

    @Override
    public boolean isFacing(TagNames<Interval2> other) {
        // Only the direction flags are compared, not the locations; a hyperplane of another type
        // fails the cast.
        return direct == ((DirectedPoint) other).direct;
    }

    /** The part of a point hyperplane: the point itself, of size zero. */
    public static class Part extends AbstractBoundary<Interval2, Interval2> {

        public Part(TagNames<Interval2> hyperplane, Frame2<Interval2> remainingRegion) {
            super(hyperplane, remainingRegion);
        }

        @Override
        public Part build(TagNames<Interval2> hyperplane, Frame2<Interval2> remainingRegion) {
            return new Part(hyperplane, remainingRegion);
        }

        @Override
        public double getSize() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            // The part is never empty even though its size is zero, because the point itself
            // remains.
            return false;
        }

        @Override
        public Part union(Segment4<Interval2> other) {
            // The union is this part itself, and the other part is ignored.
            return this;
        }

        @Override
        public SplitResult<Interval2> split(TagNames<Interval2> hyperplane) {
            DirectedPoint point = (DirectedPoint) getHyperplane();
            // This is where the part's point lies relative to the splitting hyperplane.
            double global = hyperplane.signedDistance(point.getLocation());
            // Beyond minus the tolerance, the part goes in the second slot. Example: with
            // tolerance 0.1, a distance of -0.5 lands here.
            if (global < -point.getTolerance()) {
                return new SplitResult<Interval2>(null, this);
            } else if (global > point.getTolerance()) {
                return new SplitResult<Interval2>(this, null);
            }
            // Within the tolerance on either side, the point counts as lying on the hyperplane, so
            // neither slot receives the part.
            return new SplitResult<Interval2>(null, null);
        }
    }
}
