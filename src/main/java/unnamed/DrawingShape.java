package unnamed;

/**
 * A shape drawn by itself (not a group): its style and anchor, and the kind of object it is.
 */
public class DrawingShape extends ShapeStyle {

    private int shapeType;

    public DrawingShape(ShapeStyle parent, RangeBase anchor) {
        super(parent, anchor);
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }
}
