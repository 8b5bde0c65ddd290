package unnamed;

/**
 * Turns a function of one variable into one that also gives its derivatives.
 */
public interface Converter2 {
    Transformer3 convert(UnaryDoubleFunction f);
}
