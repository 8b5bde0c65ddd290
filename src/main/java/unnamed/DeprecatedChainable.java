package unnamed;

/**
 * A function of one variable that can give its derivative as a function.
 */
@Deprecated
public interface DeprecatedChainable extends UnaryDoubleFunction {

    /**
     * @return the derivative of this function
     */
    UnaryDoubleFunction unwrap();
}
