package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a field set to an object of the given type.
 */
public interface Converter<T> {

	T read(EmptyMessages fieldSet, Type type, ReadOptions options) throws BannerStrings;
}
