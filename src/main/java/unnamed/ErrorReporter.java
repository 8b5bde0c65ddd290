package unnamed;

import java.io.PrintStream;
import java.lang.reflect.Array;

/**
 * The debug output of the readers and writers: messages, named values, byte dumps and exceptions, printed to
 * the standard output.
 */
public final class ErrorReporter {
    private static final PrintStream OUT = System.out;

    private ErrorReporter() {
    }

    public static void report(String message) {
        OUT.println(message);
    }

    public static void report(Throwable e) {
        e.printStackTrace(OUT);
    }

    public static void reportDetail(String name, String value) {
        OUT.println(name + ": " + value);
    }

    public static void log(String message) {
        OUT.println(message);
    }

    public static void debugLine() {
        OUT.println();
    }

    public static void debugPrintln(String message) {
        OUT.println(message);
    }

    /** Prints the bytes in hexadecimal, sixteen to a line. */
    public static void logBytes(String name, byte[] bytes) {
        OUT.println(name + " (" + (bytes == null ? "null" : String.valueOf(bytes.length)) + ")");
        if (bytes == null) {
            return;
        }
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xff & bytes[i]);
            line.append(hex.length() < 2 ? "0" + hex : hex).append(' ');
            if (i % 16 == 15 || i == bytes.length - 1) {
                OUT.println(line.toString());
                line.setLength(0);
            }
        }
    }

    public static void finish() {
        OUT.flush();
    }

    /** The type of a value, with the length of an array. */
    public static String describe(Object value) {
        if (value == null) {
            return "null";
        }
        Class type = value.getClass();
        if (type.isArray()) {
            return type.getComponentType().getName() + "[" + Array.getLength(value) + "]";
        }
        return type.getName();
    }

    public static String describeType(Object value) {
        return describe(value);
    }
}
