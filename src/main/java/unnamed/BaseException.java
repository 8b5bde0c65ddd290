package unnamed;

/**
 * The unchecked exception of the data readers, with the text decoders beside it.
 */
public class BaseException extends RuntimeException {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }
}
