package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Mutable 2D vector class.
 */
public class Vector2 implements Comparable<ReadableVector2>, ReadableVector2 {

    public static final ReadableVector2 UNIT_Y = new Vector2(0, 1f);

    public static final ReadableVector2 MAX_VALUE= new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);

    /**
     * X- and Y-coordinates
     */
    @XmlAttribute(required=true)
    public float x, y;

    public static final ReadableVector2 ZERO= new Vector2();

    public static final ReadableVector2 UNIT_X = new Vector2(1, 0f);

    public static final ReadableVector2 MIN_VALUE= new Vector2(Float.MIN_VALUE, Float.MIN_VALUE);

    /**
     * @param randomSource

     * @return a random unit vector
     */
    public static final Vector2 random(Random randomSource) {
        return new Vector2(randomSource.nextFloat() * 2 - 1.0f, randomSource.nextFloat() * 2 - 1.0f).normalize();
    }


    public static final Vector2 maximumOf(Vector2 a, Vector2 b) {
        return new Vector2(MathUtil.max(a.x, b.x), MathUtil.max(a.y, b.y));
    }

    /**
     * @param a
     * @param b

     * @return a new vector which is a component-by-component minimum of the given vectors
     */
    public static final Vector2 minimumOf(Vector2 a, Vector2 b) {
        return new Vector2(MathUtil.min(a.x, b.x), MathUtil.min(a.y, b.y));
    }

    /**
     * Creates (0, 0)
     */
    public Vector2() {
        set(0, 0);
    }
    
    public Vector2(float a, float a2) {
        x = a;
        y = a2;
    }

    public Vector2(double a, double a2) {
        this((float) a, (float) a2);
    }

    /**
     * @return the distance between the two points
     */
    public static float distance(ReadableVector2 a, ReadableVector2 b) {
        float dx = a.getX() - b.getX();
        float dy = a.getY() - b.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public final float angleTo(ReadableVector2 o, boolean normalizeFirst) {
        return (float) Math.acos(normalizeFirst? normalized().dot(o.normalized()) : dot(o));
    }

    /**
     *
     * @return atan2 angle measured from +X axis, counterclockwise rotation =&gt; +y angles are &gt; 0, and -y angles are &lt; 0
     */
    public final float angle() {
        return (float) Math.atan2(y, x);
    }

    /**
     *
     * @param angle in radians - counterclockwise convention
     * @return a new unit vector pointing at the given angle
     */
    public static final Vector2 fromAngle(float angle) {
        return new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
    }

    public final Vector2 rotate(float angle) {
        float cos= (float) Math.cos(angle);
        float sin= (float) Math.sin(angle);
        final float X= cos * x - sin * y;
        y= sin * x + cos * y;;
        x= X;
        return this;
    }

    /**
     * @see #rotate(float)
     */
    public final Vector2 rotated(float angle) {
        return new Vector2(this).rotate(angle);
    }

    public final Vector2 maxInPlace(Vector2 o) {
        x = MathUtil.max(x, o.x);
        y = MathUtil.max(y, o.y);
        return this;
    }

    /**
     *
     * @param point center point
     * @param radius maximum distance
     * @return whether this point lies within the given radius of the point
     */
    public boolean isWithin(ReadableVector2 point, float radius) {
        return minus(point).lengthSquared() <= radius * radius;
    }

    /**
     * @return whether both components differ from the other vector's by less than the tolerance
     */
    public boolean isNear(ReadableVector2 other, float tolerance) {
        return MathUtil.abs(x - other.getX()) < tolerance && MathUtil.abs(y - other.getY()) < tolerance;
    }

    public final Vector2 clamp(ClipRectangle region) {
        x = MathUtil.clamp(x, region.x, region.x + region.width);
        y = MathUtil.clamp(y, region.y, region.y + region.height);
        return this;
    }

    /**
     * Clamps each component in place between the components of min and max
     *
     * @return this vector
     */
    public final Vector2 clamp(Vector2 min, Vector2 max) {
        x = MathUtil.clamp(x, min.x, max.x);
        y = MathUtil.clamp(y, min.y, max.y);
        return this;
    }

    /**
     * @return a new vector which is a component-by-component maximum of this and a
     */
    public final Vector2 maximum(Vector2 a) {
        return new Vector2(MathUtil.max(x, a.x), MathUtil.max(y, a.y));
    }

    /**
     * Component-wise in-place scaling
     *
     * @see #scaled(float, float)
     */
    public final Vector2 scale(float newX, float newY) {
        x*= (newX);
        y*= (newY);
        return this;
    }

    public final Vector2 set(float newX, float newY) {
        x= newX;
        y= newY;
        return this;
    }

    /**
     * Copy method
     *
     * @return a copy of this object
     */
    public final Vector2 copy() {
        return new Vector2(this);
    }

    public final Vector2 randomize(Random fuzz, float fuzzyX, float fuzzyY) {
        x= (x + MathUtil.nextSigned(fuzz) * fuzzyX);
        y= (y + MathUtil.nextSigned(fuzz) * fuzzyY);
        return this;
    }

    public final Vector2 normalize() {
        float magSquared= x * x + y * y;
        if (magSquared > 0) {
            float ooMag= 1.0f / (float) Math.sqrt(magSquared);
            x*= ooMag;
            y*= ooMag;
        }
        return this;
    }

    public final Vector2 setFrom(ReadableVector2 a) {
        return set(a.getX(), a.getY());
    }

    public final Vector2 multiplyBy(ReadableVector2 other) {
        return other.copy().multiplyInPlace(this);
    }

    /**
     * Convert a vector that is in polar coordinate form [magnitude, angle] to 2D coordinates.
     * @return this vector
     */
    public final Vector2 fromPolar() {
        // distance from center
        float r= x;

        // angle counterclockwise from UNIT_X (to the right)
        float theta= y;

        x= (float) (r * Math.cos(theta));
        y= (float) (r * Math.sin(theta));
        return this;
    }

    /**
     * @param other other vector
     * @return this * other
     */
    public final Vector2 multiplyInPlace(Vector2 other) {
        x*= (other.x);
        y*= (other.y);
        return this;
    }

    /**
     * @param other other vector
     * @return a new vector, the component-by-component product of both vectors
     */
    public final Vector2 multiplied(Vector2 other) {
        return new Vector2(x * other.x, y * other.y);
    }
    
    @Override
    public int hashCode() {
        return 37 * Float.floatToIntBits(x + 0f) + Float.floatToIntBits(y + 0f);
    }

    @Override
    public int compareTo(ReadableVector2 other) {
        int result= (x == other.getX() && y == other.getY())? 0 : Float.compare(this.lengthSquared(), other.lengthSquared());
        result= result != 0? result : Float.compare(x + 0f, other.getX() + 0f);
        return result != 0? result : Float.compare(y + 0f, other.getY() + 0f);
    }

    public final Vector2 signInPlace() {
       x= x < 0? -1 : x == 0? 0 : 1;
       y= y < 0? -1 : y == 0? 0 : 1;
       return this;
    }

    /**
     * @return the cross product of this vector with another one
     */
    public float cross(ReadableVector2 o) {
        return x * o.getY() - y * o.getX();
    }

    public final float distance(ReadableVector2 point) {
        return point != null? (float) Math.sqrt((x - point.getX()) * (x - point.getX()) + (y - point.getY()) * (y - point.getY())) : Float.NaN;
    }

    /**
     * @return the squared distance to the point, or NaN if the point is null
     */
    public final float distanceSquared(ReadableVector2 point) {
        if (point != null) {
            float dx= x - point.getX();
            float dy= y - point.getY();
            return dx * dx + dy * dy;
        }
        return Float.NaN;
    }

    public final Vector33 toVector3XZ() {
        return new Vector33(x, 0, y);
    }

    public final Vector33 toVector3XY() {
        return new Vector33(x, y, 0.0f);
    }

    public final float length() {
        return (float) Math.sqrt(x * x + y * y);
    }
    
    /**
     *
     * @param other
     * @return the perpendicular bisector of this point and the other one as line coefficients (a, b, c)
     */
    public Vector33 toVector3ForLine(Vector2 other) {
        Vector2 normal= subtracted(other);
        float translation= normal.dot(add(other));
        Vector33 toUnit= new Vector33(normal.x, normal.y, -translation / 2.0f);
        return toUnit;
    }

    /**
     * @see #reflect(ReadableVector2)
     * @param normal
     * @return a new vector reflected against the given normal
     */
    public final Vector2 reflectCopy(ReadableVector2 normal) {
        return copy().reflect(normal);
    }

    public final Vector2 set(Vector2 other) {
        x= other.x;
        y= other.y;
        return this;
    }

    /**
     * Vector negation
     *
     * @return -this
     */
    public final Vector2 negated() {
        return new Vector2(-x, -y);
    }

    public final Vector2 floored() {
        return new Vector2(this).floor();
    }

    /**
     * @param o
     * @return the dot product of both vectors
     */
    public final float dot(ReadableVector2 o) {
        return x * o.getX() + y * o.getY();
    }

    /**
     * Rotate 90deg counterclockwise
     * @return this vector
     */
    public final Vector2 rotate90() {
        float s= x;
        x= -y;
        y= s;
        return this;
    }

    public final float lengthSquared() {
        return x * x + y * y;
    }

    public final Vector2 scaleInPlace(float amount) {
        x*= (amount);
        y*= (amount);
        return this;
    }

    /**
     * Reflect this input vector against a normal
     *
     * @param normal the normal surface to reflect the projection against, assumed to be of unit length
     * @return this object
     */
    public final Vector2 reflect(ReadableVector2 normal) {
        return set(normal.times(2.0f * dot(normal)).subtract(this));
    }

    /**
     * @see #subtract(float, float)
     */
    public final Vector2 subtracted(Vector2 o) {
        return new Vector2(x - o.x, y - o.y);
    }

    public final Vector2 absolute() {
        return new Vector2(this).abs();
    }

    /**
     * @see #addInPlace(Vector2)
     * @param a other vector
     * @return sum of both vectors
     */
    public final Vector2 add(Vector2 a) {
        return new Vector2(x + a.x, y + a.y);
    }

    /**
     *
     * @param p1 first triangle vertex
     * @param p2 second triangle vertex
     * @param p3 third triangle vertex
     * @return whether this point lies within the triangle, judged by the angles it subtends summing to a full turn
     */
    public boolean isInside(Vector2 p1, Vector2 p2, Vector2 p3) {
        float sumAngle;
        
        {
            Vector2 vx;
            Vector2 vy;
            Vector2 vz;
                vx= this.subtracted(p1).normalize();
                vy= this.subtracted(p2).normalize();
                vz= this.subtracted(p3).normalize();
            sumAngle= (float) (Math.acos(vx.dot(vy)) + Math.acos(vy.dot(vz)) + Math.acos(vz.dot(vx))) - 6.2831855f;
        
        }
        
        boolean within= MathUtil.abs(sumAngle) <= 0.005f;
        return within;
    }

    /**
     * In-place translation
     *
     * @param newX added to the X-coordinate
     * @param newY added to the Y-coordinate
     * @return this object
     */
    public final Vector2 translate(float newX, float newY) {
        x+= newX;
        y+= newY;
        return this;
    }

     
    /**
     * @param axis
     * @param val
     * @return this vector
     */
    public final Vector2 setAxis(Axis axis, float val) {
        switch(axis) {
        case X:
            x= val;
            break;
        case Y:
            y= val;
            break;
        }
        return this;
    }

    /**
     * Snaps this vector in place to zero or to the nearest axis direction
     *
     * @return this vector
     */
    public final Vector2 snapToAxis() {
        if (MathUtil.abs(x) < 0.5f) {
            x= 0.0f;
        }
        else {
            x= x < 0? -1 : 1;
            y= 0.0f;
        }
        if (MathUtil.abs(y) < 0.5f) {
            y= 0.0f;
        }
        else {
            y= y < 0? -1 : 1;
            x= 0.0f;
        }
        return this;
    }
    
    /**
     * Semantics are  similar to glsl mix()
     *
     * @param endPoint other vector
     * @param amount used to linearly interpolate the two points
     * @return this vector, linearly interpolated in place
     */
    public final Vector2 lerpInPlace(ReadableVector2 endPoint, float amount) {
        x= (x + (endPoint.getX() - x) * amount);
        y= (y + (endPoint.getY() - y) * amount);
        return this;
    }

    /**
     * @return a copy of this vector, linearly interpolated
     */
    public Vector2 lerpCopy(ReadableVector2 endPoint, float amount) {
        return new Vector2( //
                x + (endPoint.getX() - x) * amount, //
                y + (endPoint.getY() - y) * amount);
    }

    public final float getY() {
        return y;
    }

    public final Vector2 randomOffset(Random fuzz, float fuzzy) {
        return randomize(fuzz, fuzzy, fuzzy);
    }

    public final boolean isZero() {
        return MathUtil.abs(x) < 1.1920929e-07f && MathUtil.abs(y) < 1.1920929e-07f;
    }

    public final Vector2 randomize(Random random, Vector2 factor) {
        return randomize(random, factor.getX(), factor.getY());
    }

    public Vector2 plusVector(ReadableVector2 other) {
        return new Vector2(x + other.getX(), y + other.getY());
    }

    /**
     * @return the offset of this point from the circle's centre
     */
    public final Vector2 offsetFrom(Circle circle) {
        return minus(circle);
    }

    public final Vector2 minus(ReadableVector2 other) {
        return new Vector2(this.getX() - other.getX(), this.getY() - other.getY());
    }

    public final Vector2 addInPlace(Vector2 a) {
        x+= (a.x);
        y+= (a.y);
        return this;
    }

    public final Vector2 jitter(Vector2 jitterScale) {
        return jitter(jitterScale.x, jitterScale.y);
    }

    public final Vector2 jitter(float jitter) {
        return jitter(jitter, jitter);
    }

    public final Vector2 plus(float newX, float newY) {
        return new Vector2(this.getX() + newX, this.getY() + newY);
    }

    /**
     * In-place reciprocal (i.e. inverse) operation
     *
     * @return this vector
     */
    public final Vector2 reciprocalInPlace() {
        x= (1.0f / x);
        y= (1.0f / y);
        return this;
    }

    public final float getX() {
        return x;
    }

    public static final Vector2 randomDefault() {
        return random(MathUtil.random);
    }

    /**
     * Convert a vector to polar coordinate form [magnitude, angle]
     * @return this vector
     */
    public final Vector2 toPolar() {
        // distance from center
        float r= (float) Math.sqrt(x * x + y * y);

        // angle counterclockwise from UNIT_X (to the right)
        float theta= (float) Math.atan2(y, x);

        x= r;
        y= theta;
        return this;
    }

    public final Vector2 minus(float newX, float newY) {
        return new Vector2(this.getX() - newX, this.getY() - newY);
    }

    /**
     * In-place floor operation
     * @see MathUtil#floor(float)
     * @return this vector
     */
    public final Vector2 floor() {
        x= MathUtil.floor(x);
        y= MathUtil.floor(y);
        return this;
    }

    public final float angleTo(ReadableVector2 o) {
        return (float) Math.acos(dot(o));
    }
    
    public final Vector2 times(float val) {
        return new Vector2(x * val, y * val);
    }

    public final Vector2 scaled(float newX, float newY) {
        return new Vector2(x * newX, y * newY);
    }

    /**
     * Subtract two vectors
     * @param o
     * @return this vector
     */
    public final Vector2 subtract(Vector2 o) {
        x-= o.x;
        y-= o.y;
        return this;
    }

    public final Vector2 setLength(float targetLength) {
        float currentLength= (float) Math.sqrt(x * x + y * y);
        if (currentLength > 0.0f) {
            float ooLength= targetLength / currentLength;
            x*= ooLength;
            y*= ooLength;
        }
        return this;
    }

    public final Vector2 clampTo(Vector2 max) {
        x= MathUtil.min(x, max.x);
        y= MathUtil.min(y, max.y);
        return this;
    }

    /**
     * @see #clampTo(Vector2)
     * @param a

     * @return a new vector which is a component-by-component min of this and a
     */
    public final Vector2 minimum(Vector2 a) {
        return new Vector2(MathUtil.min(x, a.x), MathUtil.min(y, a.y));
    }

    /**
     * @return whether one component's magnitude is above 1 - proximity while the other's is below proximity
     */
    public final boolean isNearEdge(float proximity) {
        final float x= MathUtil.abs(this.x);
        final float y= MathUtil.abs(this.y);
        final float limit= 1 - proximity;
        if (x > limit) {
            return y < proximity;
        }
        else if (y > limit) {
            return x < proximity;
        }
        return false;
    }

    public final Vector2 fraction() {
        return new Vector2(this).fractionInPlace();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReadableVector2? x == ((ReadableVector2) obj).getX() && y == ((ReadableVector2) obj).getY() : false;
    }

    /**
     * @see #interpolateInPlace(ReadableVector2, float, ControlPoint)
     * @param endPoint
     * @param amount
     * @param method
     * @return a new vector, interpolated using the specified method
     */
    public Vector2 interpolate(ReadableVector2 endPoint, float amount, ControlPoint method) {
        return new Vector2(method.interpolate(x, endPoint.getX(), amount), method.interpolate(y, endPoint.getY(), amount));
    }

    @Override
    public String toString() {
        StringBuffer buf= new StringBuffer(32);
        buf.append(LabelDecoder.decode("")).append(x).append(MessageDecoder.decode("")).append(y).append("");
        return buf.toString();
    }

    public final Vector2 negateInPlace() {
        x*= -1;
        y*= -1;
        return this;
    }

    public final Vector2 setAxis(int axis, float val) {
        switch(axis) {
        case 0:
            x= val;
            break;
        case 1:
            y= val;
            break;
        default:
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        return this;
    }

    public float getAxis(Axis axis) {
        switch(axis) {
        case X:
            return x;
        case Y:
            return y;
        default:
            return 0f;
        }
    }

    public float[] toArray() {
        return new float[] {x, y};
    }

    /**
     * Copies this vector, then scales the copy to the given magnitude.
     *
     * @param newLength
     * @return a copy of this vector scaled to the given magnitude
     */
    public final Vector2 withLength(float newLength) {
        return new Vector2(this).setLength(newLength);
    }

    /**
     *
     * @param other
     * @param amount
     * @param controlPoint
     * @return this vector interpolated towards the other vector, using the control point
     */
    public Vector2 interpolateInPlace(ReadableVector2 other, float amount, ControlPoint controlPoint) {
        x= controlPoint.interpolate(x, other.getX(), amount);
        y= controlPoint.interpolate(y, other.getY(), amount);
        return this;
    }

    public final Vector2 reciprocal() {
        return copy().reciprocalInPlace();
    }

    /**
     * @param fuzzyX
     * @param fuzzyY
     * @return this vector, perturbed by a random amount scaled by the given values
     */
    public final Vector2 jitter(float fuzzyX, float fuzzyY) {
        x+= (MathUtil.randomSigned() * fuzzyX);
        y+= (MathUtil.randomSigned() * fuzzyY);
        return this;
    }

    /**
     * Linearly interpolates by the logic of this class
     *
     * @param endPoint
     * @param amount
     * @return combination of the two reference points
     */
    public final Vector2 lerp(final Vector2 endPoint, final float amount) {
        final Vector2 result= new Vector2(x + (endPoint.x - x) * amount, y + (endPoint.y - y) * amount);
        return result;
    }

    public final Vector2 clampLength(float target) {
        Vector2 result;
        if (lengthSquared() > target * target) {
            result= withLength(target);
        }
        else {
            // ignore it if it is less-than length
            result= new Vector2(this);
        }
        return result;
    }

    /**
     * Limit the vector length to the given maximum, scaling it accordingly if this is not already the case.
     *
     * @param max maximum vector length
     * @return this vector, rescaled in place to the given length if it was longer
     */
    public final Vector2 limitLength(float max) {
        final Vector2 result;
        if (lengthSquared() > max * max) {
            result= normalize().scaleInPlace(max);
        }
        else {
            // ignore length if it is less-than max
            result= this;
        }
        return result;
    }


    /**
     * In-place subtraction
     *
     * @param newX subtracted from the X-coordinate
     * @param newY subtracted from the Y-coordinate
     * @return this vector
     */
    public final Vector2 subtract(float newX, float newY) {
        x-= newX;
        y-= newY;
        return this;
    }

    /**
     *
     * @return a copy rotated 90 degrees counterclockwise
     */
    public final Vector2 rotated90Copy() {
        return new Vector2(this).rotate90();
    }

    public final Vector33 toVector3YZ() {
        return new Vector33(0.0f, x, y);
    }

    public Vector2 signCopy() {
        return new Vector2(this).signInPlace();
    }

    /**
     * 
     * @param other
     * @param amount
     */
    public Vector2 interpolate(Vector2 other, float amount, ControlPoint controlPoint) {
        return new Vector2(controlPoint.interpolate(x, other.x, amount), controlPoint.interpolate(y, other.y, amount));
    }

    /**
     * Sets both coordinates to zero
     *
     * @return this vector
     */
    public final Vector2 setZero() {
        y= 0.0f;
        x= 0.0f;
        return this;
    }

    public final Vector2 abs() {
        x= MathUtil.abs(x);
        y= MathUtil.abs(y);
        return this;
    }

    public final Vector2 clamped(ClipRectangle region2) {
        return new Vector2(this).clamp(region2);
    }

    public final Vector2 normalized() {
        return new Vector2(this).normalize();
    }

    public boolean contains(ClipRectangle region) {
        return !(x < region.x || x > region.x + region.width) && !(y < region.y || y > region.y + region.height);
    }

    public final float getAxis(int axis) {
        switch(axis) {
        case 0:
            return x;
        case 1:
            return y;
        default:
            throw new IllegalArgumentException(LabelDecoder.decode(""));
        }
    }

    public final Vector2 fractionInPlace() {
        x= (x - MathUtil.floor(x));
        y= (y - MathUtil.floor(y));
        return this;
    }

    /**
     * Copy constructor
     * @param source
     */
    public Vector2(ReadableVector2 source) {
        set(source.getX(), source.getY());
    }

    public final Vector2 divideBy(Vector2 other, Vector2 range) {
        Vector2 result= subtracted(other);
        result.x/= (range.x * range.x);
        result.y/= (range.y * range.y);
        return result.normalize();
    }
}
