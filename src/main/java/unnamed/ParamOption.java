package unnamed;

/**
 * A specification of encoding options, parsed from an option text.
 */
public interface ParamOption {
}
