package unnamed;

/**
 * A formula token that stands for an argument left out.
 */
public interface MissingArgumentToken {
}
