package unnamed;

/**
 * The options a text validator is made with.
 */
public class ValidatorOptions {
}
