/*
 * Groups points into density-based clusters: a point with at least minPts other points within eps
 * starts a cluster, which then grows through every point reachable from it, expanding further only
 * from points that are themselves that dense. A point too sparse to start a cluster is marked
 * noise in a per-call map, but a later cluster can still absorb it. Only clusters are returned, so
 * noise that is never absorbed appears nowhere in the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class DBSCAN<T extends Clusterable<T>> {
    private final double eps;
    private final int minPts;

    /**
     * Negative eps or minPts throws NotPositiveException; zero is accepted for both.
     */
    public DBSCAN(final double eps, final int minPts) throws NotPositiveException {
        if (eps < 0.0d) {
            throw new NotPositiveException(eps);
        }
        if (minPts < 0) {
            throw new NotPositiveException(minPts);
        }
        this.eps = eps;
        this.minPts = minPts;
    }

    public double getEps() {
        return eps;
    }

    public int getMinPts() {
        return minPts;
    }

    public List<Cluster<T>> cluster(final Collection<T> points) throws NullArgumentException {
        ArrayChecks.check(points);

        final List<Cluster<T>> clusters = new ArrayList<Cluster<T>>();
        // Holds each point's state for this call only; a point with no entry has not been reached
        // yet, and lookups rely on the points' equals and hashCode.
        final Map<Clusterable<T>, PointState> visited = new HashMap<Clusterable<T>, PointState>();

        for (final T point : points) {
            if (visited.get(point) != null) {
                continue;
            }
            final List<T> neighbors = regionQuery(point, points);
            // The count excludes the point itself: with eps 1 and minPts 2, points 0, 0.5, 1 and 5
            // on a line give one cluster {0, 0.5, 1}, and 5 is marked noise.
            if (neighbors.size() >= minPts) {
                Cluster<T> cluster = new Cluster<T>();
                clusters.add(expandCluster(cluster, point, neighbors, points, visited));
            } else {
                visited.put(point, PointState.NOISE);
            }
        }

        return clusters;
    }

    private Cluster<T> expandCluster(final Cluster<T> cluster,
            final T point, final List<T> neighbors,
            final Collection<T> points,
            final Map<Clusterable<T>, PointState> visited) {

        cluster.addPoint(point);
        visited.put(point, PointState.VISITED);

        List<T> seeds = new ArrayList<T>(neighbors);
        int index = 0;
        while (index < seeds.size()) {
            final T current = seeds.get(index);
            PointState pStatus = visited.get(current);
            // Only first-time points are queried, so a noise point joins the cluster, but its
            // neighbors are not added.
            if (pStatus == null) {
                final List<T> currentNeighbors = regionQuery(current, points);
                if (currentNeighbors.size() >= minPts) {
                    // seeds grows while it is walked by index, so newly added points are handled
                    // later in this same loop.
                    seeds = addMissing(seeds, currentNeighbors);
                }
            }

            if (pStatus != PointState.VISITED) {
                visited.put(current, PointState.VISITED);
                cluster.addPoint(current);
            }

            index++;
        }
        return cluster;
    }

    private List<T> addMissing(final List<T> list, final List<T> pointsToAdd) {
        final Set<T> oldSeeds = new HashSet<T>(list);
        for (final T newPoint : pointsToAdd) {
            if (!oldSeeds.contains(newPoint)) {
                list.add(newPoint);
            }
        }
        return list;
    }

    private List<T> regionQuery(final T point, final Collection<T> points) {
        final List<T> neighbors = new ArrayList<T>();
        for (T neighbor : points) {
            // The identity test leaves the query point out, and eps is an inclusive bound.
            if (point != neighbor && neighbor.distance(point) <= eps) {
                neighbors.add(neighbor);
            }
        }
        return neighbors;
    }
}
