/*
 * Converts an object into a ConvertedValue, either for a given reflective Type or without one.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter
{

	public abstract ConvertedValue deserialize(Object object, Type resultType);

	public abstract ConvertedValue deserializeUntyped(Object object);
}
