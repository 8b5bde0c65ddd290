/*
 * A point of the circle with an orientation, used as a cutting hyperplane. signedDistance is the
 * angle difference, negated when not direct, and every projection lands on the point itself. Its
 * segment is a Part of size zero that split places on one side of another limit, or on neither
 * when it lies within tolerance.
 */
package unnamed;

/**
 * A hyperplane of the circle: a point of it and a direction; the plus side lies at larger angles when
 * it is direct, at smaller ones otherwise (the cuts of an ArcSet's tree).
 */
public class ArcLimit implements TagNames<Wrapper3> {

    private final CirclePoint location;
    private final boolean direct;
    private final double tolerance;

    public ArcLimit(CirclePoint location, boolean direct, double tolerance) {
        this.location = location;
        this.direct = direct;
        this.tolerance = tolerance;
    }

    public CirclePoint getLocation() {
        return location;
    }

    public boolean isDirect() {
        return direct;
    }

    public double getTolerance() {
        return tolerance;
    }

    @Override
    public ArcLimit duplicate() {
        // All fields are final, so the object itself serves as its copy.
        return this;
    }

    @Override
    public ArcSet toFrame() {
        return new ArcSet(tolerance);
    }

    @Override
    public Segment4<Wrapper3> toSegment() {
        return new Part(this, null);
    }

    @Override
    public double signedDistance(Point<Wrapper3> point) {
        // This is a raw difference with no wrap: location 0.1 and point 6.2 give 6.1, or -6.1 when
        // not direct.
        double delta = ((CirclePoint) point).getAngle() - location.getAngle();
        return direct ? delta : -delta;
    }

    @Override
    public Point<Wrapper3> projectPoint(Point<Wrapper3> point) {
        return location;
    }

    @Override
    public boolean isFacing(TagNames<Wrapper3> other) {
        // Two limits face the same way when their orientations agree.
        return direct == ((ArcLimit) other).direct;
    }

    /** The part of a point hyperplane of the circle: the point itself, of size zero. */
    public static class Part extends AbstractBoundary<Wrapper3, Wrapper3> {

        public Part(TagNames<Wrapper3> hyperplane, Frame2<Wrapper3> remainingRegion) {
            super(hyperplane, remainingRegion);
        }

        @Override
        public Part build(TagNames<Wrapper3> hyperplane, Frame2<Wrapper3> remainingRegion) {
            return new Part(hyperplane, remainingRegion);
        }

        @Override
        public double getSize() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Part union(Segment4<Wrapper3> other) {
            return this;
        }

        @Override
        public SplitResult<Wrapper3> split(TagNames<Wrapper3> hyperplane) {
            ArcLimit limit = (ArcLimit) getHyperplane();
            // This is where this point lies relative to the splitting hyperplane. For example,
            // with tolerance 1e-10, a direct splitter at 1 and this point at 1.5 give 0.5, so this
            // part goes into the first slot.
            double global = hyperplane.signedDistance(limit.getLocation());
            if (global < -limit.getTolerance()) {
                return new SplitResult<Wrapper3>(null, this);
            } else if (global > limit.getTolerance()) {
                return new SplitResult<Wrapper3>(this, null);
            }
            return new SplitResult<Wrapper3>(null, null);
        }
    }
}
