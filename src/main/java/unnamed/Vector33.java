/*
 * A three-component float vector whose public fields can be read and written directly and are
 * bound through JAXB as required XML attributes. set, the methods built on it (assign, copyFrom,
 * addInPlace, subtractInPlace, invert, minLocal, maxLocal and translate with an offset vector) and
 * normalize overwrite this vector and return it for chaining; every other method leaves it
 * unchanged and returns a value or a fresh vector. Many methods only forward to another under a
 * different name. Any FieldElement3 serves as an operand and is read through its getters. equals,
 * hashCode and compareTo all treat 0f and -0f alike.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Mutable 3D vector class.
 */
public class Vector33 implements Comparable<FieldElement3>, FieldElement3 {

    public static final Vector33 UNIT_X = new Vector33(1, 0, 0);

    public static final Vector33 UNIT_Y = new Vector33(0, 1, 0);

    public static final Vector33 UNIT_Z = new Vector33(0, 0, 1);

    /** the up direction */
    public static final Vector33 UP = UNIT_Y;

    /** the direction a ray takes where none is given */
    public static final Vector33 DEFAULT_DIRECTION = UNIT_Y;

    /**
     * X-, Y- and Z-coordinates
     */
    @XmlAttribute(required = true)
    public float x, y, z;

    /**
     * Creates (0, 0, 0)
     */
    public Vector33() {
    }

    public Vector33(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copy constructor
     */
    public Vector33(FieldElement3 v) {
        // Reads through the getters, so any FieldElement3 can be copied, not only a Vector33.
        this(v.getX(), v.getY(), v.getZ());
    }

    public static Vector33 of(float x, float y, float z) {
        return new Vector33(x, y, z);
    }

    /**
     * @return a new vector which is a component-by-component minimum of the given vectors
     */
    public static Vector33 componentMin(FieldElement3 a, FieldElement3 b) {
        return new Vector33(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()));
    }

    /**
     * @return a new vector which is a component-by-component maximum of the given vectors
     */
    public static Vector33 componentMax(FieldElement3 a, FieldElement3 b) {
        return new Vector33(Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getZ() {
        return z;
    }

    // ---- in place

    public Vector33 set(float newX, float newY, float newZ) {
        x = newX;
        y = newY;
        z = newZ;
        return this;
    }

    public Vector33 set(FieldElement3 v) {
        return set(v.getX(), v.getY(), v.getZ());
    }

    public final Vector33 assign(FieldElement3 v) {
        return set(v);
    }

    public final Vector33 copyFrom(FieldElement3 v) {
        return set(v);
    }

    public final Vector33 addInPlace(FieldElement3 v) {
        return set(x + v.getX(), y + v.getY(), z + v.getZ());
    }

    public final Vector33 subtractInPlace(FieldElement3 v) {
        return set(x - v.getX(), y - v.getY(), z - v.getZ());
    }

    public final Vector33 normalize() {
        // mag holds the squared length; a zero vector is left as it is rather than divided by
        // zero, and otherwise one reciprocal square root scales all three components. Example: (3,
        // 4, 0) has 25, factor 0.2, giving (0.6, 0.8, 0).
        float mag = x * x + y * y + z * z;
        if (mag > 0) {
            mag = 1f / (float) Math.sqrt(mag);
            x *= mag;
            y *= mag;
            z *= mag;
        }
        return this;
    }

    public final Vector33 invert() {
        return set(-x, -y, -z);
    }

    public final Vector33 minLocal(FieldElement3 v) {
        return set(Math.min(x, v.getX()), Math.min(y, v.getY()), Math.min(z, v.getZ()));
    }

    public final Vector33 maxLocal(FieldElement3 v) {
        return set(Math.max(x, v.getX()), Math.max(y, v.getY()), Math.max(z, v.getZ()));
    }

    /**
     * @return a copy of this vector rotated around the axis, by the angle in radians
     */
    public final Vector33 rotate(FieldElement3 axis, float theta) {
        // Matches Rodrigues' rotation formula when the axis has unit length: with such an axis the
        // cos term equals the vector minus its part along the axis, and the sin term is axis ×
        // vector. Example: (1, 0, 0) about (0, 0, 1) by π/2 gives (0, 1, 0).
        final float ax = axis.getX(), ay = axis.getY(), az = axis.getZ();
        final float ux = ax * x, uy = ax * y, uz = ax * z;
        final float vx = ay * x, vy = ay * y, vz = ay * z;
        final float wx = az * x, wy = az * y, wz = az * z;
        final double si = Math.sin(theta);
        final double co = Math.cos(theta);
        float xx = (float) (ax * (ux + vy + wz) + (x * (ay * ay + az * az) - ax * (vy + wz)) * co + (-wy + vz) * si);
        float yy = (float) (ay * (ux + vy + wz) + (y * (ax * ax + az * az) - ay * (ux + wz)) * co + (wx - uz) * si);
        float zz = (float) (az * (ux + vy + wz) + (z * (ax * ax + ay * ay) - az * (ux + vy)) * co + (-vx + uy) * si);
        return new Vector33(xx, yy, zz);
    }

    /**
     * Moves this vector in place by the offset.
     */
    public final Vector33 translate(FieldElement3 offset) {
        // Unlike translate(float, float, float), which returns a new vector, this overload changes
        // this vector.
        return addInPlace(offset);
    }

    /**
     * @return whether this point lies within the box
     */
    public boolean isInside(OrientedBoundingBox box) {
        Vector33 min = box.getMin();
        Vector33 max = box.getMax();
        // The bounds are inclusive, so a point on a face of the box counts as inside; only getMin
        // and getMax are read.
        return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
    }

    // ---- new vectors

    public Vector33 copy() {
        return new Vector33(this);
    }

    public Vector33 toVector() {
        return copy();
    }

    public Vector33 getVector() {
        return copy();
    }

    public Vector33 copyVector() {
        return copy();
    }

    public Vector33 add(FieldElement3 v) {
        return new Vector33(x + v.getX(), y + v.getY(), z + v.getZ());
    }

    public Vector33 addVector(FieldElement3 v) {
        return add(v);
    }

    public Vector33 plus(Vector33 v) {
        return add(v);
    }

    public Vector33 plusComponents(float a, float b, float c) {
        return new Vector33(x + a, y + b, z + c);
    }

    /**
     * @return a new vector moved by the given amounts
     */
    public Vector33 translate(float a, float b, float c) {
        return plusComponents(a, b, c);
    }

    public Vector33 subtract(FieldElement3 v) {
        return new Vector33(x - v.getX(), y - v.getY(), z - v.getZ());
    }

    public Vector33 minus(FieldElement3 v) {
        return subtract(v);
    }

    /** @return this point relative to the origin given */
    public Vector33 relativeTo(FieldElement3 origin) {
        return subtract(origin);
    }

    public Vector33 subtractComponents(float a, float b, float c) {
        return new Vector33(x - a, y - b, z - c);
    }

    public Vector33 scale(float s) {
        return new Vector33(x * s, y * s, z * s);
    }

    public Vector33 scaled(float s) {
        return scale(s);
    }

    public Vector33 scaleBy(float s) {
        return scale(s);
    }

    public Vector33 multiplyBy(float s) {
        return scale(s);
    }

    public Vector33 multiply(float s) {
        return scale(s);
    }

    public Vector33 scaleComponents(float a, float b, float c) {
        return new Vector33(x * a, y * b, z * c);
    }

    public Vector33 multiply(FieldElement3 v) {
        return scaleComponents(v.getX(), v.getY(), v.getZ());
    }

    public Vector33 divideBy(float s) {
        // Division by zero gives infinite or NaN components, not an exception.
        return new Vector33(x / s, y / s, z / s);
    }

    public Vector33 negated() {
        return new Vector33(-x, -y, -z);
    }

    public Vector33 negate() {
        return negated();
    }

    public Vector33 normalized() {
        return copy().normalize();
    }

    public Vector33 unitCopy() {
        return normalized();
    }

    public Vector33 copyNormal() {
        return normalized();
    }

    public Vector33 absolute() {
        return new Vector33(Math.abs(x), Math.abs(y), Math.abs(z));
    }

    public Vector33 abs() {
        return absolute();
    }

    public Vector33 absCopy() {
        return absolute();
    }

    public Vector33 signum() {
        return new Vector33(Math.signum(x), Math.signum(y), Math.signum(z));
    }

    public Vector33 reciprocal() {
        // A zero component gives an infinite component, since float division by zero does not
        // throw.
        return new Vector33(1f / x, 1f / y, 1f / z);
    }

    public Vector33 ceil() {
        return new Vector33((float) Math.ceil(x), (float) Math.ceil(y), (float) Math.ceil(z));
    }

    public Vector33 withComponents(float a, float b, float c) {
        return new Vector33(a, b, c);
    }

    public Vector33 cross(FieldElement3 v) {
        // Follows the right-hand rule: (1, 0, 0) × (0, 1, 0) = (0, 0, 1).
        return new Vector33(y * v.getZ() - v.getY() * z, z * v.getX() - v.getZ() * x, x * v.getY() - v.getX() * y);
    }

    /**
     * @return a unit vector perpendicular to this one
     */
    public Vector33 perpendicular() {
        // For a unit vector, |x| of 0.9 or more means it lies near the X-axis, where its cross
        // product with UNIT_X would be short, so UNIT_Y is used instead.
        Vector33 other = Math.abs(x) < 0.9f ? UNIT_X : UNIT_Y;
        return cross(other).normalize();
    }

    /**
     * @return a copy rotated around the Z-axis by the angle in radians
     */
    public Vector33 rotate(float angle) {
        float co = (float) Math.cos(angle);
        float si = (float) Math.sin(angle);
        // Rotates counter-clockwise in the XY plane and keeps z; (1, 0, 0) by π/2 gives about (0,
        // 1, 0).
        return new Vector33(co * x - si * y, si * x + co * y, z);
    }

    public Vector33 limit(float max) {
        // Compares squared lengths to skip a square root; (3, 4, 0) limited to 2 has 25 > 4 and
        // becomes (1.2, 1.6, 0), while a vector that is already short enough is copied.
        return lengthSquared() > max * max ? normalized().scale(max) : copy();
    }

    public Vector33 offset(float amount) {
        return plusComponents(amount, amount, amount);
    }

    public Vector33 lerpTo(FieldElement3 v, float f) {
        // f = 0 gives this vector and f = 1 gives v; values outside 0..1 extrapolate along the
        // line.
        return new Vector33(x + (v.getX() - x) * f, y + (v.getY() - y) * f, z + (v.getZ() - z) * f);
    }

    public Vector33 interpolate(FieldElement3 v, float f) {
        return lerpTo(v, f);
    }

    public Vector33 interpolate(FieldElement3 v, Vector33 f) {
        // Each component uses its own fraction from f.
        return new Vector33(x + (v.getX() - x) * f.x, y + (v.getY() - y) * f.y, z + (v.getZ() - z) * f.z);
    }

    public Vector33 interpolate(FieldElement3 v, float f, ControlPoint method) {
        return new Vector33(method.interpolate(x, v.getX(), f), method.interpolate(y, v.getY(), f),
            method.interpolate(z, v.getZ(), f));
    }

    public Vector33 moveTowards(FieldElement3 target, float amount) {
        // amount is a fraction of the gap, not a distance: from (0, 0, 0) towards (10, 0, 0) with
        // 0.5 gives (5, 0, 0).
        return lerpTo(target, amount);
    }

    /**
     * @return this vector reflected against the normal, assumed to be of unit length
     */
    public Vector33 reflect(FieldElement3 normal) {
        Vector33 n = new Vector33(normal);
        // Computes 2(n·v)n − v, which mirrors this vector across the line of the normal. Example:
        // (1, 1, 0) with normal (0, 1, 0) gives (−1, 1, 0).
        return n.scale(2f * dot(n)).subtract(this);
    }

    /**
     * @return this point clamped into the box
     */
    public Vector33 clampToBox(OrientedBoundingBox box) {
        // Raises each component to the box minimum, then lowers it to the maximum; (5, −1, 0) in
        // the box from (0, 0, 0) to (1, 1, 1) becomes (1, 0, 0).
        return componentMin(componentMax(this, box.getMin()), box.getMax());
    }

    public Vector2 toVector2() {
        return new Vector2(x, y);
    }

    public Vector2 projectXY() {
        return toVector2();
    }

    /**
     * @return the perspective projection onto the plane z = 1
     */
    public Vector2 toVector2Projected() {
        // A point with z = 0 gives infinite or NaN coordinates rather than an exception.
        return new Vector2(x / z, y / z);
    }

    // ---- scalars

    public float dot(FieldElement3 v) {
        return x * v.getX() + y * v.getY() + z * v.getZ();
    }

    public float dotProduct(FieldElement3 v) {
        return dot(v);
    }

    public float crossZ(FieldElement3 v) {
        // The z of the cross product of the XY parts, positive when v lies counter-clockwise from
        // this vector; (1, 0) against (0, 1) gives 1.
        return x * v.getY() - y * v.getX();
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public float magnitude() {
        return length();
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public float distance(FieldElement3 v) {
        return subtract(v).length();
    }

    public float distanceTo(FieldElement3 v) {
        return distance(v);
    }

    public float angleTo(FieldElement3 v, boolean normalizeFirst) {
        // Without normalizeFirst both vectors must already have unit length; a dot product outside
        // −1..1 makes Math.acos return NaN.
        return (float) Math.acos(normalizeFirst ? normalized().dot(v.normalized()) : dot(v));
    }

    public float cosAngle(FieldElement3 v) {
        // Divides by both lengths, so a zero vector gives NaN.
        return dot(v) / (length() * v.magnitude());
    }

    public float firstComponent() {
        return x;
    }

    public float getComponent(int index) {
        // Index 0 is x, 1 is y and 2 is z; any other index throws IllegalArgumentException.
        switch (index) {
        case 0:
            return x;
        case 1:
            return y;
        case 2:
            return z;
        default:
            throw new IllegalArgumentException(String.valueOf(index));
        }
    }

    public float minComponent() {
        return Math.min(x, Math.min(y, z));
    }

    public float maxComponent() {
        return Math.max(x, Math.max(y, z));
    }

    public float sumComponents() {
        return x + y + z;
    }

    public float sumAbs() {
        return Math.abs(x) + Math.abs(y) + Math.abs(z);
    }

    public float averageComponent() {
        return sumComponents() / 3f;
    }

    public float[] toArray() {
        return new float[] { x, y, z };
    }

    // ---- tests

    public boolean isZero() {
        // Each component must lie below the fixed threshold in absolute value, so tiny rounding
        // leftovers count as zero.
        return Math.abs(x) < 1.1920929e-07f && Math.abs(y) < 1.1920929e-07f && Math.abs(z) < 1.1920929e-07f;
    }

    /**
     * @return whether this vector lies along one of the three axes, within the tolerance
     */
    public boolean isWithin(float tolerance) {
        // After normalizing, a vector along an axis has a component of magnitude 1 there; (0, 5,
        // 0) becomes (0, 1, 0) and passes for tolerance 0.01. A zero vector stays zero and fails
        // for any tolerance below 1.
        Vector33 n = normalized().abs();
        return n.x > 1 - tolerance || n.y > 1 - tolerance || n.z > 1 - tolerance;
    }

    /**
     * @return whether this vector is parallel to the other one, within the tolerance
     */
    public boolean isParallel(FieldElement3 v, float tolerance) {
        // The absolute value of the dot product accepts opposite directions as parallel: (1, 0, 0)
        // and (−2, 0, 0) give |−1| − 1 = 0.
        return Math.abs(Math.abs(normalized().dot(v.normalized())) - 1f) <= tolerance;
    }

    public boolean isBetween(Vector33 min, Vector33 max) {
        return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
    }

    public boolean approxEquals(FieldElement3 v, float tolerance) {
        return Math.abs(x - v.getX()) <= tolerance && Math.abs(y - v.getY()) <= tolerance
            && Math.abs(z - v.getZ()) <= tolerance;
    }

    /**
     * @return whether the box around this point with the given half extents overlaps the box
     */
    public boolean overlaps(OrientedBoundingBox box) {
        // Tests only whether this point lies in the box, with inclusive bounds; no extents are
        // involved.
        return isInside(box);
    }

    @Override
    public int compareTo(FieldElement3 other) {
        // Exact component equality returns 0 first, which keeps compareTo consistent with equals,
        // even for 0f against −0f.
        if (x == other.getX() && y == other.getY() && z == other.getZ()) {
            return 0;
        }
        // Otherwise the order is by squared length, then x, y and z; adding 0f turns −0f into 0f
        // so that Float.compare does not rank it below 0f. Example: (1, 0, 0) against (0, 1, 0)
        // has equal lengths, and x 1 > 0 makes the result positive.
        int c = Float.compare(lengthSquared(), other.lengthSquared());
        if (c == 0) {
            c = Float.compare(x + 0f, other.getX() + 0f);
        }
        if (c == 0) {
            c = Float.compare(y + 0f, other.getY() + 0f);
        }
        return c != 0 ? c : Float.compare(z + 0f, other.getZ() + 0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FieldElement3)) {
            return false;
        }
        FieldElement3 v = (FieldElement3) obj;
        // Compares with ==, so 0f equals −0f and a NaN component makes the vector unequal even to
        // itself.
        return x == v.getX() && y == v.getY() && z == v.getZ();
    }

    @Override
    public int hashCode() {
        // adding 0f turns -0f into 0f, so components equal under == hash alike
        return 31 * (31 * Float.floatToIntBits(x + 0f) + Float.floatToIntBits(y + 0f)) + Float.floatToIntBits(z + 0f);
    }

    @Override
    public String toString() {
        // Prints in array form, such as [1.0, 0.0, 0.0].
        return java.util.Arrays.toString(toArray());
    }
}
