package unnamed;

/**
 * The axis that a shape is built along.
 */
public enum MeshShape {
    X(Vector33.UNIT_X), Y(Vector33.UNIT_Y), Z(Vector33.UNIT_Z);

    private final Vector33 axis;

    MeshShape(Vector33 axis) {
        this.axis = axis;
    }

    /** @return the direction of the axis */
    public Vector33 getSides() {
        return axis.copy();
    }
}
