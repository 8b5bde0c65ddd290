package unnamed;

/**
 * A formula token that holds a number.
 */
public interface NumberToken {

    double getValue();
}
