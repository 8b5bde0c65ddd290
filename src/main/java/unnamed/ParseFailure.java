package unnamed;

import com.adobe.internal.xmp.XMPException;

public class ParseFailure extends XMPException {

    public ParseFailure(String message, int errorCode) {
        super(message, errorCode);
    }

    public ParseFailure(String message, int errorCode, Throwable cause) {
        super(message, errorCode, cause);
    }

    // the text that failed, the position where it failed, and the type that it was read as
    public ParseFailure(String message, int errorCode, Class<?> type) {
        super(message, errorCode);
    }

    public static String create(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String describe(Object s) {
        return (String) s;
    }

    public static String message(Object s) {
        return (String) s;
    }
}
