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
        double[] result = new double[Mappings.getEntries(this.source.first).size()];
        int j = 0;
        Iterator iterator = Mappings.getEntries(this.source.first).iterator();
        while (iterator.hasNext()) {
            DoubleTriple entry = (DoubleTriple)iterator.next();
            result[(j++)] = StatePair.getSecond(this.source).evaluate(entry.getSecond(), point);
        }
        return result;
    }
}
