package unnamed;

/**
 * A point of the circle, by its angle, kept in [0, 2π) (RotationalJoint, ArcSet).
 */
public class CirclePoint implements Point<Wrapper3> {

    private static final long serialVersionUID = 20131218L;

    public static final CirclePoint NaN = new CirclePoint(Double.NaN);

    private final double angle;

    public CirclePoint(double angle) {
        double twoPi = 2 * Math.PI;
        double a = angle - twoPi * Math.floor(angle / twoPi);
        this.angle = a >= twoPi ? 0 : a;
    }

    public double getAngle() {
        return angle;
    }

    @Override
    public Bound getSpace() {
        return Wrapper3.create();
    }

    /** The angle between the two points, in [0, π]. */
    @Override
    public double distanceTo(Point<Wrapper3> p) {
        double d = Math.abs(angle - ((CirclePoint) p).angle);
        return Math.min(d, 2 * Math.PI - d);
    }
}
