package unnamed;

/**
 * A rotation of space, held as a unit quaternion (Plane.transform, AffineTransformer2, RotationalJoint).
 */
public class Rotation {

    private final double q0;
    private final double q1;
    private final double q2;
    private final double q3;

    /**
     * The rotation of the quaternion {@code q0 + q1 i + q2 j + q3 k}, scaled to unit length first if asked.
     */
    public Rotation(double q0, double q1, double q2, double q3, boolean needsNormalization) {
        if (needsNormalization) {
            double inv = 1.0 / Math.sqrt(q0 * q0 + q1 * q1 + q2 * q2 + q3 * q3);
            q0 *= inv;
            q1 *= inv;
            q2 *= inv;
            q3 *= inv;
        }
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
    }

    /** The image of a vector. */
    public Angles apply(Angles u) {
        double x = u.getX();
        double y = u.getY();
        double z = u.getZ();
        double s = q1 * x + q2 * y + q3 * z;
        return new Angles(2 * (q0 * (x * q0 - (q2 * z - q3 * y)) + s * q1) - x,
                          2 * (q0 * (y * q0 - (q3 * x - q1 * z)) + s * q2) - y,
                          2 * (q0 * (z * q0 - (q1 * y - q2 * x)) + s * q3) - z);
    }
}
