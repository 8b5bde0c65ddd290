package unnamed;

/**
 * A ray: a point of origin and a direction of unit length.
 */
public class AnchoredPoint {
    public final Vector2 origin;
    public final Vector2 direction;

    public AnchoredPoint(Vector2 origin, Vector2 direction) {
        this.origin = origin.copy();
        this.direction = direction.copy().normalize();
    }

    /** A copy of the direction. */
    public Vector2 copyAnchor() {
        return direction.copy();
    }

    /** The point at the given distance along the ray. */
    public Vector2 pivotAround(float distance) {
        return origin.copy().addInPlace(direction.copy().scaleInPlace(distance));
    }
}
