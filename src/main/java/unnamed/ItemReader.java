/*
 * Reads numberOfItems Item2 entries from a DataInput and appends each one to the IndexedList given
 * at construction.
 */
package unnamed;

/**
 * <p> Reads a list of items from a data input. </p>
 *
 */
public class ItemReader
{

    private IndexedList<Item2> items;

    public ItemReader(final IndexedList<Item2> items)
    {
        this.items = items;
    }

    public void readItems(int numberOfItems, final DataInput input)
    {
        for (int i = 0; i < numberOfItems; i++)
        {
            final Item2 item;

            // When no bytes are available and the input is not reported exhausted, the index is
            // logged to standard error and an Item2 built from a string is added instead, so the
            // list still grows by numberOfItems.
            if (input.available() == 0 && !input.isExhausted())
            {
                System.err.println(AbstractChunk.decodeString("") + i + "");
                item = new Item2("");
            }
            else
            {
                item = new Item2(input);
            }

            addItem(items, item);
        }
    }

    public static void addItem(IndexedList<Item2> items2, Item2 theItem)
    {
        items2.add(theItem);
    }
}
