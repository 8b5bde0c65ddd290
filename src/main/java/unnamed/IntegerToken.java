package unnamed;

/**
 * A formula token that holds a whole number.
 */
public interface IntegerToken {

    int value();
}
