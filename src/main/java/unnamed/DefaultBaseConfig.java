/*
 * An error type whose no-argument constructor fixes its code to ErrorCode.DEFAULT_BASE_CONFIG.
 */
package unnamed;

/**
 * Default constructor configuration.
 */
public class DefaultBaseConfig extends LocalizedError {

    private static final long SERIAL_VERSION = 940539497277290619L;

    /**
     * Default constructor.
     */
    public DefaultBaseConfig() {
       super(ErrorCode.DEFAULT_BASE_CONFIG);
    }
}
