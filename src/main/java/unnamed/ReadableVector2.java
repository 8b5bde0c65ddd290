package unnamed;

/**
 * A 2D vector that is read, not changed.
 */
public interface ReadableVector2 {

    float getX();

    float getY();

    Vector2 copy();

    Vector2 normalized();

    float lengthSquared();

    Vector2 times(float factor);
}
