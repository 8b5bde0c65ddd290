package unnamed;

/**
 * The result of a ray test: whether it hit, at what distance, the point hit and the surface normal there.
 */
public class Result2 {
    public boolean hit;
    public float distance;
    public Vector2 point;
    public Vector2 normal;

    public void reset() {
        hit = false;
        distance = 0f;
        point = null;
        normal = null;
    }
}
