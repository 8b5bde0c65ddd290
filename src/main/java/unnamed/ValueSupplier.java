/*
 * Supplies a value of type T on each call to get.
 */
package unnamed;

public interface ValueSupplier<T> {
	public abstract T get();
}
