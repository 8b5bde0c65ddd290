package unnamed;

/**
 * The result of reading a value: the value, or nothing where it could not be read.
 */
public interface Outcome {

    /** @return whether no value could be read */
    boolean isNull();

    Object getValue();
}
