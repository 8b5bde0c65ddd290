/*
 * Single-method interface taking three interval nodes and two flags and returning one interval
 * node of the same bound type.
 */
package unnamed;

public abstract interface SegmentCombiner<S extends Bound>
{
  public abstract IntervalNode<S> combine(IntervalNode<S> first,
    IntervalNode<S> second,
    IntervalNode<S> third,
    boolean firstFlag,
    boolean secondFlag);
}
