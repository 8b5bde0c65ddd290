package unnamed;

/**
 * A closed shape in the plane.
 */
public interface Shape2D {

    boolean contains(ReadableVector2 point);

    float area();

    float perimeter();

    Vector2 centroid();
}
