package unnamed;

public final class ContainerException extends BannerStrings {

	private static final long SERIAL_VERSION = 1L;

    /**
     * Creates an instance of <code>ContainerException</code> with the
     * specified detail message and cause.
     * @param cause The cause of the exception.
     * @param message The detailed message.
     */
    public ContainerException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * Creates an instance of <code>ContainerException</code> with the
     * specified detail message.
     * @param message The detail message.
     */
    public ContainerException(String message) {
        super(message);
    }

    /**
     * Creates an instance of <code>ContainerException</code> with the
     * specified cause.
     * @param cause The cause of the exception.
     */
    public ContainerException(Throwable cause) {
        super(cause);
    }


}
