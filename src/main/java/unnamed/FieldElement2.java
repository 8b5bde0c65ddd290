package unnamed;

/**
 * An element of a field of real numbers: besides the field operations it has a real value and
 * mixes with plain numbers.
 * @param <T> the type of the field elements
 */
public interface FieldElement2<T> extends Element3<T> {

    /**
     * @return the real part of the element
     */
    double getReal();

    /** @return this + a */
    T add(double a);

    /** @return this - a */
    T subtract(double a);

    /** @return this * a */
    T multiply(double a);

    /** @return this + a */
    T plus(double a);

    /** @return this - a */
    T minus(double a);

    /** @return this * a */
    T scale(double a);

    /** @return n * this */
    T times(int n);

    /** @return this / a */
    T divide(double a);

    T abs();

    /** @return this^p */
    T pow(double p);

    T sqrt();
}
