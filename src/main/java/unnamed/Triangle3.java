package unnamed;

/**
 * A triangle of three points of the plane, as {@link Triangulation} hands them out.
 */
public class Triangle3 {

    public final Vector2 a;
    public final Vector2 b;
    public final Vector2 c;

    public Triangle3(Vector2 a, Vector2 b, Vector2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** @return whether the turn from a over b to c is positive (counterclockwise with y up) */
    public static boolean isConvex(Vector2 a, Vector2 b, Vector2 c) {
        return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y) > 0;
    }
}
