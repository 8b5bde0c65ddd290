/*
 * Wraps a reflected Type and works out its raw class once, at construction. Equality and hashing
 * use the Type alone, so two tokens for the same Type are equal whatever T they were created with;
 * toString gives the Type's name.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * A type, generic or not, with its raw class.
 */
public class TypeToken<T> {
    private final Type type;
    private final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = type;
        // The cast is unchecked; the raw class is trusted to be a supertype of T only by how the
        // token was created.
        this.rawType = (Class<? super T>) rawTypeOf(type);
    }

    public static TypeToken<?> of(Type type) {
        return new TypeToken<Object>(type);
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<T>(type);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    /**
     * For example, List<String> gives List.class, a generic array List<String>[] gives
     * List[].class through a zero-length array, and "? super X" gives Object.class through its
     * upper bound. A type variable gives Object, not its bound. A null or unknown Type throws
     * IllegalArgumentException.
     */
    private static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        } else if (type instanceof TypeVariable<?>) {
            return Object.class;
        }
        throw new IllegalArgumentException(String.valueOf(type));
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?> && type.equals(((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return type.getTypeName();
    }

    /**
     * decode casts its argument to String; a non-String throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
