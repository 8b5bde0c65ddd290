/*
 * Creates a Limit from a margin, coordinates and an int, and exposes a width, a height and a base
 * Value.
 */
package unnamed;

public interface ShapeFactory extends Value {
  Limit create(int pxMargin, int x, int y, int i);
  int getWidth();
  int getHeight();
  Value getBase();
}
