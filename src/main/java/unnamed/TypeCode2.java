package unnamed;

/**
 * A formula token that holds an error code.
 */
public interface TypeCode2 {

    int getCode();
}
