package unnamed;

public interface ShapeFactory extends Value {
  BoundedRegion create(int pxMargin, int x, int y, int i);
  int getWidth();
  int getHeight();
  Value getBase();
}
