/*
 * Static helpers that test reflective types for primitive or wrapper kinds and map between the
 * nine primitive classes, void included, and their wrapper classes by identity comparison.
 */
package unnamed;

import java.lang.reflect.Type;

public final class PrimitiveTypes {

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private PrimitiveTypes() {
        // util
    }

    /**
     * Only a Class can be primitive, so parameterized or wildcard types and null give false.
     */
    public static boolean isPrimitiveType(Type type) {
        return type instanceof Class && ((Class) type).isPrimitive();
    }

    /**
     * Checks identity against the nine wrappers, Void included; other Number types such as
     * BigInteger give false.
     */
    public static boolean isWrapperType(Type type) {
        return type == Integer.class
                || type == Float.class
                || type == Byte.class
                || type == Double.class
                || type == Long.class
                || type == Character.class
                || type == Boolean.class
                || type == Short.class
                || type == Void.class;
    }

    /**
     * Classes outside the table come back unchanged, so Integer.class gives int.class while
     * String.class gives String.class.
     */
    public static <T> Class<T> wrapperToPrimitive(Class<T> wrapperType) {
        //noinspection unchecked
        return (Class<T>) (wrapperType == Integer.class ? Integer.TYPE
                : wrapperType == Float.class ? Float.TYPE
                : wrapperType == Byte.class ? Byte.TYPE
                : wrapperType == Double.class ? Double.TYPE
                : wrapperType == Long.class ? Long.TYPE
                : wrapperType == Character.class ? Character.TYPE
                : wrapperType == Boolean.class ? Boolean.TYPE
                : wrapperType == Short.class ? Short.TYPE
                : wrapperType == Void.class ? Void.TYPE
                : wrapperType);
    }

    /**
     * Does the inverse mapping. A non-primitive argument is returned as given, so wrapping and
     * then unwrapping any primitive gives it back.
     */
    public static <T> Class<T> primitiveToWrapper(Class<T> primitiveType) {
        //noinspection unchecked
        return (Class<T>) (primitiveType == Integer.TYPE ? Integer.class
                : primitiveType == Float.TYPE ? Float.class
                : primitiveType == Byte.TYPE ? Byte.class
                : primitiveType == Double.TYPE ? Double.class
                : primitiveType == Long.TYPE ? Long.class
                : primitiveType == Character.TYPE ? Character.class
                : primitiveType == Boolean.TYPE ? Boolean.class
                : primitiveType == Short.TYPE ? Short.class
                : primitiveType == Void.TYPE ? Void.class
                : primitiveType);
    }

}
