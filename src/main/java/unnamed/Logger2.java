/*
 * Console helpers: plain messages, values and details go to standard output, error messages to
 * standard error, and throwables print as stack traces; decode and message only cast their
 * argument to String.
 */
package unnamed;

public class Logger2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String message(Object s) {
        return (String) s;
    }

    public static void newLine() {
        System.out.println();
    }

    /**
     * A char space joins the two parts, so ("Size", 3) prints "Size 3".
     */
    public static void value(String message, Object value) {
        System.out.println(message + ' ' + value);
    }

    public static void info(String message, String detail) {
        System.out.println(message + ' ' + detail);
    }

    public static void error(String message) {
        System.err.println(message);
    }

    public static void exception(Throwable e) {
        e.printStackTrace();
    }

    public static void log(String message) {
        System.out.println(message);
    }

    public static void log(Throwable e) {
        e.printStackTrace();
    }

    /**
     * The source's class name goes to standard error first, then the trace.
     */
    public static void log(Class<?> source, Throwable e) {
        System.err.println(source.getName());
        e.printStackTrace();
    }

    public static void logError(Throwable e) {
        e.printStackTrace();
    }

    public static void report(String message) {
        System.out.println(message);
    }

    public static void print(String message) {
        System.out.println(message);
    }

    /**
     * Only standard output is flushed.
     */
    public static void flush() {
        System.out.flush();
    }

    /**
     * Gives the class name, not the value's text; null gives the string "null".
     */
    public static String describe(Object value) {
        return value == null ? String.valueOf(value) : value.getClass().getName();
    }
}
