/*
 * Callback receiving one int at a time; may throw ArgumentException.
 */
package unnamed;

public interface IntVisitor {
	void accept(int value) throws ArgumentException;
}
