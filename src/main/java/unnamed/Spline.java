package unnamed;

/**
 * A Catmull-Rom spline through control points given as {x, y} pairs; the curve passes through
 * every point, and the ends repeat the first and last point.
 */
public class Spline {
    private final float[][] points;

    public Spline(float[][] points) {
        this.points = points;
    }

    /**
     * The point of the curve at t, where t = k + u lies on the segment from point k to point k + 1
     * (0 <= u <= 1).
     */
    public float[] pointAt(float t) {
        int last = points.length - 1;
        if (last <= 0) {
            return points[0].clone();
        }
        int k = Math.max(0, Math.min(last - 1, (int) Math.floor(t)));
        float u = t - k;
        float[] p0 = points[Math.max(0, k - 1)];
        float[] p1 = points[k];
        float[] p2 = points[k + 1];
        float[] p3 = points[Math.min(last, k + 2)];
        float u2 = u * u;
        float u3 = u2 * u;
        float[] result = new float[p1.length];
        for (int d = 0; d < result.length; d++) {
            result[d] = 0.5f * (2 * p1[d] + (p2[d] - p0[d]) * u + (2 * p0[d] - 5 * p1[d] + 4 * p2[d] - p3[d]) * u2
                    + (3 * p1[d] - p0[d] - 3 * p2[d] + p3[d]) * u3);
        }
        return result;
    }
}
