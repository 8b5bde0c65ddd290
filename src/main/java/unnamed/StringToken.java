package unnamed;

/**
 * A formula token that holds a text.
 */
public interface StringToken {

    String getValue();
}
