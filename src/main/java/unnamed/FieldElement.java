/*
 * Declares the operations of a vector in a space S, on top of Point. Every vector-valued operation
 * takes and returns FieldElement<S>, so results chain without casts. Only inverse declares a
 * checked exception, and format relies on a caller-supplied NumberFormat.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * A vector in a space of type {@code S}.
 */
public interface FieldElement<S extends Bound> extends Point<S> {

    double getLength();

    double dot(final FieldElement<S> factor);

    FieldElement<S> lerp(double indx, FieldElement<S> parent);

    double distance(FieldElement<S> movePoint);

    FieldElement<S> add(final FieldElement<S> x);

    double angleTo(FieldElement<S> factor2);

    FieldElement<S> inverse()
    throws MathArithmeticError;

    String format(NumberFormat jitter);

    double toDouble();

    double distanceSquared(FieldElement<S> movePoint);

    FieldElement<S> scaleAdd(double scale, FieldElement<S> data);

    FieldElement<S> perpendicular();

    FieldElement<S> scale(double s);

    double getNorm();

    FieldElement<S> subtract(final FieldElement<S> x);

    boolean isZero();

    double cross(FieldElement<S> factor);

    FieldElement<S> copy();

    double getTolerance();
}
