package unnamed;

/**
 * A value that has a number.
 */
public interface Printable extends Value {

    double getNumber();
}
