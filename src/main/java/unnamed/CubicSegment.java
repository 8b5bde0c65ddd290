package unnamed;

/**
 * One piece of a cubic spline: {@code a + b*u + c*u^2 + d*u^3}.
 */
public class CubicSegment {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public CubicSegment(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
