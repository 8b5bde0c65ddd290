/*
 * Supplies EventEvaluator objects, building one for a given DataSource, and reports a size, a
 * count and a range.
 */
package unnamed;

public abstract interface Evaluator4
  extends Provider<EventEvaluator>
{
    public abstract EventEvaluator evaluate(DataSource source);
    
    public abstract int getSize();
    
    public abstract int getCount();
    
    public abstract DataSource getRange();
}
