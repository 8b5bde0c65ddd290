package unnamed;

import java.util.Iterator;

public class StringArrayIterator
implements Iterator<String>
{
    private String[] items;
    private int index = 0;
    
    public void remove()
    {
        
    }
    
    public boolean hasNext()
    {
        return this.index < this.items.length;
    }
    
    public StringArrayIterator(String[] items)
    {
        // items may be null.
        if (items != null)
        {
            this.items = items;
        }
        else
        {
            this.items = new String[0];
        }
    }
    
    public String next()
    {
        final int old_index = this.index;
        // The index advances before the bounds check, so on a three-element array each call past
        // the end throws ArrayIndexOutOfBoundsException with a growing index: 3, then 4.
        this.index++;
        
        if (old_index >= this.items.length)
        {
            throw new ArrayIndexOutOfBoundsException(old_index);
        }
        else
        {
            return this.items[old_index];
        }
    }
}
