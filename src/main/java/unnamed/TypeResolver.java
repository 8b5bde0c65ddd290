package unnamed;

import java.lang.reflect.Type;

/**
 * Produces a value for a given type.
 *
 * @param <T> type of the produced value
 */
public interface TypeResolver<T> {

    /**
     * @param argument to be resolved.
     * @return typed argument result
     */
    T resolve(Type argument);
}
