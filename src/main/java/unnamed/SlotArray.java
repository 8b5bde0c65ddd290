/*
 * Fixed-capacity array of Node2. setSlot fills an explicit slot and refuses one that is already
 * occupied. add and nextIndex fill slots in sequence and share one counter.
 */
package unnamed;

public final class SlotArray
{
    public void setSlot
      (int   slot
      ,Node2 node
      )
    {
	if(slots[slot] != null)
	    throw new IllegalStateException(StringConcat.decode("")+slot+com.drew.metadata.pcx.Con.j(""));
	
	slots[slot] = node;
    }

    public void add
      (Node2 node
      )
    {
	if(node == null)
	    throw new IllegalArgumentException(com.drew.metadata.pcx.Con.j(""));

	// Past the capacity given to the constructor, this array write throws
	// ArrayIndexOutOfBoundsException.
	slots[count++] = node;
    }
    
    /**
     * Reserves an index without storing a node, so the next add lands on the slot after it.
     */
    public int nextIndex()
    {
	return(count++);
    }

    public Node2[] getSlots()
    {return(slots);}

    public int sumSizes
      (int start
      ,int end)
    {
	int size = 0;
	
	for(int i=start;i<end;i++)
	    size += slots[i].getSize();

	return(size);
    }

    public SlotArray
      (int items
      )
    {
	this.slots = new Node2[items];
	this.count = 0;
    }

    private final Node2[] slots;
    private       int          count;
}
