/*
 * One operation that maps a list of T to another list of T.
 */
package unnamed;

import java.util.List;

public interface ListTransform<T> {
	public List<T> transform(List<T> original);
}
