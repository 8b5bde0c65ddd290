/*
 * Contract for a store that adds, interpolates and generates Vector rows.
 */
package unnamed;

import java.util.Vector;

public interface RowStore {
  Vector interpolate(Vector from, String typeId);

  Vector generateSequence(int amount);

  void add(Vector vector);
}
