/*
 * Reads and writes a single int through getValue and setValue.
 */
package unnamed;

public interface IntAccessor {
  int getValue();

  void setValue(int value);
}
