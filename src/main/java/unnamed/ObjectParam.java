package unnamed;

/**
 * A record of a sequence, ordered by its value.
 */
public interface ObjectParam {

    int getValue();
}
