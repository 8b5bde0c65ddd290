/*
 * Predicate that decides whether a Value item is accepted.
 */
package unnamed;

public interface ItemFilter {
	boolean accept(Value item);
}
