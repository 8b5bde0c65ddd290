package unnamed;

public class DoublePoint
{
    private final double x;
    private final double y;

    /**
     * x-coordinate
     *
     * @return  the x-coordinate.
     */
    public double getX() {
        return x;
    }

    /**
     * y-coordinate
     *
     * @return  the y-coordinate.
     */
    public double getY() {
        return y;
    }

    /**
     * Construct a new point.
     *
     * @param x the x-coordinate of this point.
     * @param y the y-coordinate of this point.
     */
    public DoublePoint(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
