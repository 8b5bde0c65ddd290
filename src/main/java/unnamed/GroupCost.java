package unnamed;

import java.util.List;

/**
 * Scores a clustering by a cost over its clusters: the lower, the better. The points are compared
 * with the given distance measure.
 */
public abstract class GroupCost<T extends Point2> {

    private final DistanceMeasure measure;

    public GroupCost(DistanceMeasure measure) {
        this.measure = measure;
    }

    public abstract double totalCost(List<? extends Cluster<T>> groups);

    protected double distance(Point2 p1, Point2 p2) {
        return measure.distance(p1.getCoordinates(), p2.getCoordinates());
    }

    /** @return the mean of the points of the cluster, which must not be empty */
    protected Point2 centroidOf(Cluster<T> group) {
        final List<T> points = group.getPoints();
        final double[] centroid = new double[points.get(0).getCoordinates().length];
        for (T point : points) {
            final double[] coordinates = point.getCoordinates();
            for (int i = 0; i < centroid.length; i++) {
                centroid[i] += coordinates[i];
            }
        }
        for (int i = 0; i < centroid.length; i++) {
            centroid[i] /= points.size();
        }
        return () -> centroid;
    }
}
