/*
 * Contract for an object with three float components (getX, getY, getZ) and operations on it that
 * return Vector33, Vector2, float or boolean results. It declares no state and no default methods,
 * so all behaviour, value ranges and copy semantics are up to each implementer.
 */
package unnamed;

public interface FieldElement3 {

    float getX();

    float getY();

    float getZ();

    Vector33 copy();

    Vector33 toVector();

    Vector33 getVector();

    float dot(FieldElement3 other);

    Vector33 relativeTo(FieldElement3 origin);

    Vector33 abs();

    Vector33 signum();

    Vector33 scale(float s);

    Vector33 rotate(FieldElement3 axis, float theta);

    boolean isInside(OrientedBoundingBox box);

    Vector33 scaleBy(float v);

    Vector33 negated();

    Vector2 toVector2();

    /**
     * Every class already inherits equals from Object, so declaring it here forces no implementer
     * to override it.
     */
    boolean equals(Object other);

    float dotProduct(FieldElement3 other);

    /**
     * The interface does not extend Comparable, so sorted collections and sort calls use this
     * method only if an implementer also implements Comparable.
     */
    int compareTo(FieldElement3 o);

    Vector33 divideBy(float v);

    float angleTo(FieldElement3 other, boolean initz);

    float magnitude();

    float firstComponent();

    float distanceTo(FieldElement3 other);

    Vector33 normalized();

    boolean isZero();

    boolean isWithin(float twin);

    Vector33 absolute();

    float minComponent();

    Vector33 interpolate(FieldElement3 other, Vector33 scale);

    Vector2 projectXY();

    float crossZ(FieldElement3 other);

    Vector33 lerpTo(FieldElement3 brick, float prop);

    float maxComponent();

    boolean overlaps(OrientedBoundingBox other);

    Vector33 perpendicular();

    Vector33 copyVector();

    float lengthSquared();

    Vector33 subtract(FieldElement3 other);

    Vector33 multiplyBy(float v);

    Vector33 addVector(FieldElement3 vec);

    float averageComponent();

    Vector33 limit(float max);

    Vector33 offset(float twin);

    Vector33 withComponents(float x, float y, float d);

    Vector33 plus(Vector33 rel);

    Vector33 ceil();

    float sumComponents();

    /**
     * The call site's argument types pick the overload at compile time: a Vector33 third argument
     * selects the earlier interpolate, while a float plus a ControlPoint selects this one.
     */
    Vector33 interpolate(FieldElement3 other, float magnitude, ControlPoint scale);

    boolean isBetween(Vector33 min, Vector33 max);

    boolean approxEquals(FieldElement3 other, float e);

    Vector33 moveTowards(FieldElement3 lookAt, float p);

    Vector33 cross(FieldElement3 other);

    Vector33 reciprocal();

    Vector33 absCopy();

    float sumAbs();

    float cosAngle(FieldElement3 v);

    /**
     * Overloads rotate(FieldElement3, float); the single-float form takes no axis argument.
     */
    Vector33 rotate(float angle);

    Vector33 clampToBox(OrientedBoundingBox trep);

    float[] toArray();

    Vector33 copyNormal();

    Vector33 reflect(FieldElement3 normal);

    Vector33 scaleComponents(float x, float y, float z);

    Vector33 plusComponents(float x, float y, float z);

    Vector33 unitCopy();

    /**
     * No valid range is stated for the index, so out-of-range handling is up to the implementer.
     */
    float getComponent(int parts);

    Vector33 multiply(FieldElement3 crossed);

    Vector2 toVector2Projected();

    float distance(FieldElement3 dont);
}
