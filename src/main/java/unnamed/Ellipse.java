/*
 * Holds the centre in the inherited x and y and keeps the two radii in a separate vector.
 */
package unnamed;

/**
 * An ellipse: its centre and its two radii.
 */
public class Ellipse extends Vector2 {

    protected Vector2 radii;

    public Ellipse(ReadableVector2 center, float radius) {
        this(center.getX(), center.getY(), radius, radius);
    }

    public Ellipse(float x, float y, float rx, float ry) {
        super(x, y);
        this.radii = new Vector2(rx, ry);
    }

    public boolean containsPoint(ReadableVector2 p) {
        // Scaling each offset by its radius maps the ellipse onto the unit circle, e.g. centre (0,
        // 0), radii (2, 1) and point (1, 0) give 0.25, which is inside.
        float dx = (p.getX() - x) / radii.x;
        float dy = (p.getY() - y) / radii.y;
        return dx * dx + dy * dy <= 1.0f;
    }

    /**
     * @return the circumference, by Ramanujan's approximation
     */
    public float circumference() {
        float a = radii.x;
        float b = radii.y;
        return (float) (Math.PI * (3 * (a + b) - Math.sqrt((3 * a + b) * (a + 3 * b))));
    }
}
