package unnamed;

public class DelegatingValue
extends HashIterator
{
    @Override
    public Object nextValue()
    {
        return this.lastReturned;
    }
    
    public DelegatingValue(EntrySetView2 outer, int kind)
    {
        super(
            outer.map,
            kind);
        
        this.parent = outer;
    }
    
    public final EntrySetView2 parent;
}
