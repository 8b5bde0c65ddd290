/*
 * Resolves a requested type to a class with a no-argument constructor, putting a default
 * implementation in place of an interface or abstract type, and wraps that constructor in an
 * Instance whose construct builds each new object. Lookup failures are deferred: get still returns
 * an Instance, and only construct throws.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Hands out the means to create new instances of a type, as the readers of JSON values need them.
 */
public class InstanceProvider {

    /**
     * Creates new instances of one type.
     */
    public static final class Instance<T> {
        /**
         * The requested raw type, not the implementation chosen, so error messages name what was
         * asked for.
         */
        private final Class<?> type;
        private final Constructor<?> constructor;

        Instance(Class<?> type, Constructor<?> constructor) {
            this.type = type;
            this.constructor = constructor;
        }

        @SuppressWarnings("unchecked")
        public T construct() {
            if (constructor == null) {
                throw new BannerStrings(type.getName());
            }
            try {
                return (T) constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new BannerStrings(type.getName(), e);
            } catch (InvocationTargetException e) {
                // Reports the exception thrown inside the constructor rather than its reflective
                // wrapper.
                throw new BannerStrings(type.getName(), e.getTargetException());
            }
        }
    }

    public <T> Instance<T> get(TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        if (rawType.isInterface() || java.lang.reflect.Modifier.isAbstract(rawType.getModifiers())) {
            rawType = defaultImplementation(rawType);
        }
        try {
            Constructor<?> constructor = rawType == null ? null : rawType.getDeclaredConstructor();
            if (constructor != null) {
                constructor.setAccessible(true);
            }
            return new Instance<T>(typeToken.getRawType(), constructor);
        } catch (NoSuchMethodException | RuntimeException e) {
            return new Instance<T>(typeToken.getRawType(), null);
        }
    }

    /**
     * The checks run from the narrowest type down: SortedSet before Set, Queue before Collection,
     * SortedMap before Map. So a NavigableMap request gives TreeMap and a Deque gives ArrayDeque;
     * reordering would hand out the wrong kind.
     */
    private static Class<?> defaultImplementation(Class<?> type) {
        if (SortedSet.class.isAssignableFrom(type)) {
            return TreeSet.class;
        } else if (EnumSet.class.isAssignableFrom(type)) {
            // EnumSet gets null, which leaves the Instance without a constructor.
            return null;
        } else if (Set.class.isAssignableFrom(type)) {
            return LinkedHashSet.class;
        } else if (Queue.class.isAssignableFrom(type)) {
            return ArrayDeque.class;
        } else if (Collection.class.isAssignableFrom(type)) {
            return ArrayList.class;
        } else if (SortedMap.class.isAssignableFrom(type)) {
            return TreeMap.class;
        } else if (Map.class.isAssignableFrom(type)) {
            return LinkedHashMap.class;
        }
        return null;
    }
}
