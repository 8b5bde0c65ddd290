package unnamed;

/**
 * Interface representing a point in a multi-dimensional space.
 *
 */
public interface Point2 {

    /** Get the coordinates of the point.
     * @return coordinates of the point
     */
    double[] getCoordinates();

}
