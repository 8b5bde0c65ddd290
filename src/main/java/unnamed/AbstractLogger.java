/*
 * Logging base class: subclasses supply the level check and the three abstract sinks, and the
 * concrete overloads either join their arguments into one StringBuffer or format them through
 * StringCodec. Each overload tests isEnabled first, so a disabled level costs no buffer, no array
 * flattening and no formatting. The joining overloads pass the buffer to log(int, Object), or to
 * log(int, Object, Throwable) when a Throwable is given. The format-string overloads go through
 * logWithArgs, which spreads array arguments into separate values and takes a trailing Throwable
 * as the exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLogger {

    /**
     * Each level is two above the one before it: TRACE 1, DEBUG 3, INFO 5, WARN 7 and ERROR 9.
     * Each later value is computed from the field before it when the class is initialised.
     */
    public static int TRACE_LEVEL = 1;

    public static int DEBUG_LEVEL = TRACE_LEVEL + 2;

    public static int INFO_LEVEL = DEBUG_LEVEL + 2;

    public static int WARN_LEVEL = INFO_LEVEL + 2;

    public static int ERROR_LEVEL = WARN_LEVEL + 2;

    public abstract void log(int level, Object v);

    public abstract void log(String message);


    public abstract boolean isEnabled(int logLevel);


    public abstract void log(int level, Object v, Throwable t);

    public void log(int level, Throwable t) {
        // The null message is cast to Object so the call binds to the abstract three-argument
        // sink; an uncast null could also match log(int, String, Object).
        log(level, (Object) null, t);
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        if (isEnabled(level)) {
            // A capacity of 96 allows about sixteen characters per argument. append writes null
            // arguments as "null", and the buffer itself is passed on as the message object.
            log(level, new StringBuffer(96).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6));
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(112).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6).append(v7));
        }
    }

    public void log(int level, String fmt, Object v1, Object v2, Object v3) {
        // The values are packed into an array so every format overload shares the flattening and
        // Throwable handling in logWithArgs.
        logWithArgs(level, fmt, new Object[]{v1, v2, v3});
    }

    public void log(int level, String fmt, Object v1) {
        logWithArgs(level, fmt, new Object[]{v1});
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Throwable t) {
        if (isEnabled(level)) {
            // With a Throwable, the four values form the message and the exception goes separately
            // to the three-argument sink.
            log(level, new StringBuffer(64).append(v1).append(v2).append(v3).append(v4), t);
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(80).append(v1).append(v2).append(v3).append(v4).append(v5), t);
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(80).append(v1).append(v2).append(v3).append(v4).append(v5));
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(64).append(v1).append(v2).append(v3).append(v4));
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(128).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6).append(v7).append(v8), t);
        }
    }

    public void log(int level, Object v1, Object v2, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(32).append(v1).append(v2), t);
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(112).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6).append(v7), t);
        }
    }

    public void log(int level, Object v1, Object v2) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(32).append(v1).append(v2));
        }
    }

    public void log(int level, Object v1, Object v2, Object v3) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(48).append(v1).append(v2).append(v3));
        }
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(96).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6), t);
        }
    }

    public void log(int level, String fmt, Object v1, Object v2, Object v3, Object v4) {
        logWithArgs(level, fmt, new Object[]{v1, v2, v3, v4});
    }


    public void log(int level, String fmt, Object v1, Object v2) {
        logWithArgs(level, fmt, new Object[]{v1, v2});
    }

    public void log(int level, Object v1, Object v2, Object v3, Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(48).append(v1).append(v2).append(v3), t);
        }
    }

    /**
     * Example: the values {new int[]{1, 2}, ex} flatten to {1, 2, ex}. Because the last element is
     * a Throwable it becomes the exception, and it also stays in the array passed to
     * StringCodec.format.
     */
    private void logWithArgs(int level, String fmt, Object[] v) {
        if (isEnabled(level)) {
            Object[] flatArray = flattenArgs(v);
            // Only the final flattened element is checked, so a Throwable in an earlier position
            // is formatted like any other value.
            if (flatArray[flatArray.length - 1] instanceof Throwable) {
                log(level, (Object) StringCodec.format(fmt, flatArray), (Throwable) flatArray[flatArray.length - 1]);
            } else {
                log(level, StringCodec.format(fmt, flatArray));
            }
        }
    }

    /**
     * Boxes each element of a primitive array and copies an Object array one level deep, so nested
     * arrays stay single elements. Anything else, including null, becomes a one-element list.
     */
    private List<Object> toObjectList(Object a) {
        List<Object> list = new ArrayList<>();
        if (a instanceof byte[]) {
            byte[] byteArray = (byte[]) a;
            for (int i = 0; i < byteArray.length; ++i) {
                list.add(Byte.valueOf(byteArray[i]));
            }
        } else if (a instanceof char[]) {
            char[] charArray = (char[]) a;
            for (int i = 0; i < charArray.length; ++i) {
                list.add(new Character(charArray[i]));
            }
        } else if (a instanceof short[]) {
            short[] shortArray = (short[]) a;
            for (int i = 0; i < shortArray.length; ++i) {
                list.add(Short.valueOf(shortArray[i]));
            }
        } else if (a instanceof int[]) {
            int[] intArray = (int[]) a;
            for (int i = 0; i < intArray.length; ++i) {
                list.add(Integer.valueOf(intArray[i]));
            }
        } else if (a instanceof long[]) {
            long[] longArray = (long[]) a;
            for (int i = 0; i < longArray.length; ++i) {
                list.add(Long.valueOf(longArray[i]));
            }
        } else if (a instanceof float[]) {
            float[] floatArray = (float[]) a;
            for (int i = 0; i < floatArray.length; ++i) {
                list.add(new Float(floatArray[i]));
            }
        } else if (a instanceof double[]) {
            double[] doubleArray = (double[]) a;
            for (int i = 0; i < doubleArray.length; ++i) {
                list.add(new Double(doubleArray[i]));
            }
        } else if (a instanceof Object[]) {
            Object[] objectArray = (Object[]) a;
            for (int i = 0; i < objectArray.length; ++i) {
                list.add(objectArray[i]);
            }
        } else {
            list.add(a);
        }
        return list;
    }

    /**
     * Example: {"a", new char[]{'x', 'y'}, null} flattens to {"a", 'x', 'y', null}, so the
     * result's length is the total element count.
     */
    private Object[] flattenArgs(Object[] v) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < v.length; ++i) {
            list.addAll(toObjectList(v[i]));
        }
        return list.toArray(new Object[list.size()]);
    }

    public void log(int level, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(128).append(v1).append(v2).append(v3).append(v4).append(v5).append(v6).append(v7).append(v8));
        }
    }
}
