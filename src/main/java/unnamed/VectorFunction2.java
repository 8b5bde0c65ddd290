/*
 * Maps a point to a vector with one component per entry of source.first's points, in iteration
 * order. Each component is the value of the function from StatePair.getSecond(source) at that
 * entry's second element and the point.
 */
package unnamed;

import java.util.Iterator;

public class VectorFunction2
  implements Transform
{
    public final StatePair source;
    
    public VectorFunction2(StatePair pair)
    {
        this.source = pair;
    }
    
    public double[] transform(double[] point)
    {
        double[] result = new double[this.source.first.getPoints().size()];
        int j = 0;
        Iterator iterator = this.source.first.getPoints().iterator();
        while (iterator.hasNext()) {
            DoubleTriple entry = (DoubleTriple)iterator.next();
            result[(j++)] = StatePair.getSecond(this.source).evaluate(entry.getSecond(), point);
        }
        return result;
    }
}
