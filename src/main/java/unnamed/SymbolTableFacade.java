/*
 * Answers name, index and range lookups for a Context by forwarding each call to the Context
 * itself or to the ObjectSequence its getTable returned at construction. Instances come only from
 * wrap, which maps a null context to null. Several methods cast their arguments to the concrete
 * types this facade produces, such as StoreBackedLookup from getLocal.
 */
package unnamed;

/** <p>Adapts a context and its table to the lookup interfaces.</p> */
public final class SymbolTableFacade implements Visitor, Applicable, Searchable
{

    private final Context source;
    private final ObjectSequence table;

    @Override
    public Node2[] resolveAll(Slot slot)
    {
        // Only SlotRef slots whose handle holds a ReferenceNode work here; other types throw
        // ClassCastException.
        Handle handle = ((SlotRef) slot).getHandle();

        ReferenceNode referenceNode = (ReferenceNode) handle.getNode();
        return referenceNode.getNodes();
    }

    @Override
    public NamedRange resolvePair(int first, int second)
    {
        return table.getRange(first, second);
    }

    @Override
    public IndexedRecord lookupRecord(String s)
    {
        return table.findByName(s);
    }

    @Override
    public RenderOptions findByNameAndIndex(String s, int i)
    {
        for (int j = 0; j < table.size(); j++)
        {
            IndexEntry entry = table.get(j);
            // Matches on level i + 1 and a case-insensitive name and returns the first hit with
            // its position j. With no hit, one retry runs with i = -1, that is, level 0. For
            // example, i = 2 checks level 3 and then level 0, and a failed retry returns null.
            if (entry.getLevel() == i + 1 && s.equalsIgnoreCase(entry.getName()))
            {
                return new IndexedRenderOptions(entry, j);
            }
        }
        return i == -1 ? null : findByNameAndIndex(s, -1);
    }

    /** <p>Wraps the context, or returns null for a null context.</p> */
    public static SymbolTableFacade wrap(Context context)
    {
        if (context == null)
        {
            return null;
        }
        return new SymbolTableFacade(context);
    }

    @Override
    public int resolve(String s)
    {
        return source.lookupIndex(s);
    }

    @Override
    public String getNameFor(NameToken loc)
    {
        return table.getLabel(loc.getId());
    }

    @Override
    public int getMappedIndex(String s)
    {
        // The context's index for the name is translated through the table's mapping.
        int index = source.lookupIndex(s);
        int r = table.mappedIndex(index);
        return r;
    }

    @Override
    public Grid getDefault()
    {
        return Grid.DEFAULT;
    }

    @Override
    public String resolveName(int index)
    {
        return source.nameOf(index);
    }

    //Use wrap() to create instances.
    private SymbolTableFacade(Context context)
    {
        source = context;
        // The table is fetched only once, so this facade keeps using the table the context
        // returned here.
        table = context.getTable();
    }

    @Override
    public int lookupPair(String a, String b)
    {
        return table.indexOfPair(a, b);
    }

    @Override
    public RenderOptions resolve(NameToken loc)
    {
        int index = loc.getId();
        return new IndexedRenderOptions(table.get(index), index);
    }

    @Override
    public int resolveFour(int row)
    {
        return table.sizeAt(row);
    }

    @Override
    public LookupTable getLocal(int i)
    {
        return new StoreBackedLookup(source.specAt(i));
    }

    @Override
    public int resolve(LookupTable wrapper)
    {

        Spec spec;
        // Works only with lookups made by getLocal; it maps the store back to its index in the
        // context, the reverse of getLocal.
        spec = ((StoreBackedLookup) wrapper).getStore();

        int n = source.indexOfSpec(spec);
        return n;
    }

    @Override
    public String getNameAt(int index)
    {
        return table.nameAt(index);
    }

    @Override
    public String resolve(IndexedRecord record)
    {
        return table.nameOf(record.getFirst(), record.getSecondIndex());
    }

    @Override
    public StringPair resolveByIndex(int index)
    {
        return table.pairAt(index);
    }
}
