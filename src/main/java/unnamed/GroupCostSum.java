/*
 * Scores a clustering as the sum, over all non-empty clusters, of the variance of each point's
 * distance to its cluster centroid.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class GroupCostSum<T extends Point2> extends GroupCost<T> {

    public GroupCostSum(DistanceMeasure measure) {
        super(measure);
    }

    @Override
    public double totalCost(List<? extends Cluster<T>> groups) {
        double total = 0.0;
        Iterator groupIterator = groups.iterator();

        while(groupIterator.hasNext()) {
            Cluster group = (Cluster) groupIterator.next();
            // Empty clusters add nothing, and no centroid is computed for them.
            if(!group.getPoints().isEmpty()) {
                Point2 centroid = this.centroidOf(group);
                Variance var = new Variance();
                Iterator pointIterator = group.getPoints().iterator();

                while(pointIterator.hasNext()) {
                    Point2 point = (Point2) pointIterator.next();
                    // The distances themselves are fed in, so each cluster contributes the spread
                    // of distances around their mean, not their sum.
                    var.increment(distance(point, centroid));
                }

                total += var.getResult();
            }
        }

        return total;
    }
}
