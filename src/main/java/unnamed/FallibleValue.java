/*
 * A value read as a requested class, throwing UnsupportedClassException when it cannot;
 * getOrDefault turns that failure into a fallback.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;

public abstract class FallibleValue implements Serializable {

	@Nonnull
	public <T> T getOrDefault(@Nonnull Class<T> clazz, @Nonnull T def) {
		try {
			return get(clazz);
		} catch (UnsupportedClassException e) {
			return def;
		}
	}

	@Nonnull
    public abstract <T> T get(@Nonnull Class<T> clazz)
        throws UnsupportedClassException;

	public static FallibleValue of(@Nonnull Object... values) {
		return new TypedRegistry(values);
	}

	@Nonnull
    public abstract String describe();
		
}
