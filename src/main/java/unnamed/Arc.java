package unnamed;

/**
 * An arc of the circle from a lower to an upper angle; the lower one is brought into [0, 2π), the
 * upper one keeps its distance to it (RotationalJoint.toArc, ArcSet.intersect).
 */
public class Arc {

    private final double lower;
    private final double upper;
    private final double tolerance;

    public Arc(double lower, double upper, double tolerance) {
        this.tolerance = tolerance;
        if (upper - lower >= 2 * Math.PI) {
            this.lower = 0;
            this.upper = 2 * Math.PI;
        } else {
            this.lower = new CirclePoint(lower).getAngle();
            this.upper = this.lower + (upper - lower);
        }
    }

    public double getInf() {
        return lower;
    }

    public double getSup() {
        return upper;
    }

    public double getTolerance() {
        return tolerance;
    }
}
