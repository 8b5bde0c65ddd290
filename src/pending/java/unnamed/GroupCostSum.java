package unnamed;

import java.util.Iterator;
import java.util.List;

public class GroupCostSum<T extends Point2> extends GroupCost<T> {

    public GroupCostSum(DistanceFunction measure) {
        super(measure);
    }

    @Override
    public double totalCost(List<? extends PointGroup<T>> groups) {
        double total = 0.0;
        Iterator groupIterator = groups.iterator();

        while(groupIterator.hasNext()) {
            PointGroup group = (PointGroup) groupIterator.next();
            if(!group.getPoints().isEmpty()) {
                Point2 centroid = this.centroidOf(group);
                VarianceAccumulator var = new VarianceAccumulator();
                Iterator pointIterator = group.getPoints().iterator();

                while(pointIterator.hasNext()) {
                    Point2 point = (Point2) pointIterator.next();
                    var.increment(distance(point, centroid));
                }

                total += var.getResult();
            }
        }

        return total;
    }
}
