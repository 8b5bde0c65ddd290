/*
 * Keeps a list of Item2 values without duplicates plus two counters, flags and count, filled
 * either from a DataInput or through indexOfOrAdd. encode writes them through a BlockIndexTable
 * and keeps the entry positions it records. withOffset then copies those positions, shifted by an
 * offset, into a type-8 FixupFile, so encode must run first.
 */
package unnamed;

import java.util.Iterator;

public final class EntryTable4 extends Section2
{
    private static final Item2 EMPTY_ITEM = new Item2("");
    public static final int VALUE_12 = 12;

    @Override
    public final short getTypeCode()
    {
        return TYPE_CODE;
    }

    private int count;
    public static final int VALUE_8216 = 8216;
    public int[] pixelData;
    public static final int VALUE_4 = 4;
    private ItemReader reader;
    public static final short TYPE_CODE = 252;
    public int[] indexes;
    private int flags;
    private IndexedList<Item2> items;

    @Override
    public final void encode(RecordOutput output)
    {
        // flags goes in as the block size and count as the block count, the same order in which
        // the reading constructor reads them back.
        BlockIndexTable mapFile = new BlockIndexTable(items, getFlags(), getCount());
        mapFile.write(output);
        pixelData = mapFile.getPixelData();
        indexes = mapFile.getIndexes();
    }

    /**
     * Counts the items actually held, which can differ from the count field read from input.
     */
    public final int getBlockCount()
    {
        return items.size();
    }

    public final int getBlockSize()
    {
        return FixupFile.blockSize(items.size());
    }

    public final Iterator<Item2> iterator()
    {
        return items.iterator();
    }

    public EntryTable4(DataInput input)
    {
        // The header order is flags, then count, then count items, matching what encode writes.
        flags = input.readValue();
        count = input.readValue();
        items = new IndexedList<>();
        reader = new ItemReader(items);
        reader.readItems(count, input);
    }

    public final Item2 getItem(int index)
    {
        return items.get(index);
    }

    public final int getFlags()
    {
        return flags;
    }

    public final int getCount()
    {
        return count;
    }

    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(IndexPairRange.unscramble(""));
        sb.append(MessageDecoder.decode(""))
                .append(Integer.toHexString(getFlags()))
                .append("\n");
        sb.append(IndexPairRange.unscramble(""))
                .append(Integer.toHexString(getCount()))
                .append("\n");

        for (int i = 0; i < items.size(); i++) {
            Item2 item = items.get(i);
            sb.append(MessageDecoder.decode("") + i + IndexPairRange.unscramble(""))
                    .append(item.describe())
                    .append("\n");
        }
        sb.append(MessageDecoder.decode(""));
        return sb.toString();
    }

    public FixupFile withOffset(int offset)
    {
        if ((pixelData == null) || (pixelData == null))
        {
            // Thrown when encode has not yet stored the position arrays.
            throw new IllegalStateException(IndexPairRange.unscramble(""));
        }
        FixupFile fixfile = new FixupFile();
        fixfile.setType((short) 8);
        // The clones leave the stored arrays unchanged. Only positions are shifted, so offset 100
        // turns 8 into 108, while the index copy keeps its values.
        int[] newPixels = (int[])pixelData.clone();
        int[] ids = (int[])indexes.clone();
        for (int i = 0; i < newPixels.length; i++) {
            newPixels[i] = newPixels[i] + offset;
        }
        fixfile.setEntries(newPixels, ids);
        return fixfile;
    }

    public EntryTable4()
    {
        flags = 0;
        count = 0;
        items = new IndexedList<>();
        reader = new ItemReader(items);
    }

    public final int indexOfOrAdd(Item2 ns)
    {
        // flags grows on every call, found or not, while count grows only when an item is added.
        // Adding A, A, B returns 0, 0, 1 and leaves flags at 3 and count at 2.
        flags += 1;
        int index;
        if (ns == null)
        {
            // Every null argument maps to the one shared empty item, so repeated nulls share a
            // single index.
            ns = EMPTY_ITEM;
        }
        if ((index = items.indexOf(ns)) != -1)
        {
            return index;
        }
        index = items.size();
        count += 1;
        ItemReader.addItem(items, ns);
        return index;
    }

    public final ItemReader getCache()
    {
        return reader;
    }
}
