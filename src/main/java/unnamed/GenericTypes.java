/*
 * Offers checks and comparisons for reflective Type values. It rejects primitive classes, rebuilds
 * wildcards from other classes as WildcardTypeImpl, compares types by structure and turns them
 * into text. Comparison dispatches on the kind of the first type and requires the second to be of
 * the same kind.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

/**
 * Helpers for the java.lang.reflect.Type values that WildcardTypeImpl holds.
 */
public final class GenericTypes {

    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    private GenericTypes() {
    }

    /** @throws IllegalArgumentException if the type is a primitive class */
    public static void validateType(Type type) {
        // Passes for any non-Class type and for reference classes: int.class fails, while
        // Integer.class and int[].class pass.
        ArgumentChecks.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
    }

    /** The type in the form this project's types compare in: wildcards become WildcardTypeImpl. */
    public static Type normalize(Type type) {
        // An instance that is already a WildcardTypeImpl is returned as is, so normalizing twice
        // makes no new object. Other wildcards are rebuilt from their upper and lower bounds.
        if (type instanceof WildcardType && !(type instanceof WildcardTypeImpl)) {
            WildcardType w = (WildcardType) type;
            return new WildcardTypeImpl(w.getUpperBounds(), w.getLowerBounds());
        }
        return type;
    }

    /** Whether two types stand for the same type, whatever classes implement them. */
    public static boolean typesEqual(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class<?>) {
            // A Class matches only through Class.equals, so it never matches a parameterized or
            // any other non-Class type.
            return a.equals(b);
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // Owner types can be null, hence Objects.equals. Type arguments are compared by their
            // own equals, not recursively through this method.
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        } else if (a instanceof GenericArrayType) {
            return b instanceof GenericArrayType
                    && typesEqual(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            // Bounds are likewise compared with their own equals, element by element and in order.
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        } else if (a instanceof TypeVariable<?>) {
            if (!(b instanceof TypeVariable<?>)) {
                return false;
            }
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            // The declarations are compared by identity, so T of one class and T of another class
            // differ even though they share a name.
            return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
        }
        // Any other Type implementation equals only itself, which the identity check at the top
        // already caught.
        return false;
    }

    /** The name of a class, or the text of any other type. */
    public static String describe(Type type) {
        return type instanceof Class<?> ? ((Class<?>) type).getName() : type.toString();
    }
}
