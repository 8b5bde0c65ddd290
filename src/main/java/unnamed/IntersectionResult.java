package unnamed;

/**
 * The result of a ray test: whether it hit, at what distance along the ray, the point hit and the surface normal there.
 */
public class IntersectionResult {
    public boolean hit;
    public float t;
    public float distance;
    public Vector33 point;
    public Vector33 normal;

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
