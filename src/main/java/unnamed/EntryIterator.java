package unnamed;

import java.util.Map;

/** <p>Iterator over the entries of an entry set view.</p>
 */
public class EntryIterator extends LinkedIterator
{

    public final EntrySetView owner;

    public EntryIterator(EntrySetView view)
    {
        super(view.map);
        this.owner = view;
    }

    @Override
    public Map.Entry next()
    {
        return nextEntry();
    }
}
