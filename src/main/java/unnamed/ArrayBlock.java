package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A block holding a count header followed by a list of entries.
 */
public final class ArrayBlock extends CompositeRecord {

    /**
     * The Items.
     */
    private final List items;
    /**
     * The header holding the item count.
     */
    private final CountHeader header;

    /**
     * Reads the header and the following entries from the reader.
     */
    public ArrayBlock(final RecordStream reader) {
        header = (CountHeader) reader.getNext();
        final List values = new ArrayList();
        while (reader.peekNextClass() == TileComponentParams.class) {
            values.add(reader.getNext());
        }
        items = values;
    }

    /**
     * Creates an empty block.
     */
    public ArrayBlock() {
        header = new CountHeader();
        items = new ArrayList();
    }

    /**
     * Adds an item and updates the count in the header.
     *
     * @param color the item
     */
    public void add(final TileComponentParams color) {
        items.add(color);
        header.setCount(items.size());
    }


    /**
     * @param out the handler
     */
    @Override
    public void visitRecords(final EventListener2 out) {
        if (items.isEmpty())
            return;
        out.visitRecord(header);
        for (int i = 0; i < items.size(); i++)
            out.visitRecord((Entry2) items.get(i));
    }
}
