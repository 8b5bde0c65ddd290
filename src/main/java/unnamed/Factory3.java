/*
 * Declares a factory that builds an EmptyMessages result from a model, a reflected Type and a
 * ValueConverter.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Factory3<T> {

    EmptyMessages create(T model, Type type, ValueConverter valueConverter);
}
