package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A block holding a count header followed by a list of entries.
 */
public final class ArrayBlock extends EntryBlock {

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
    public ArrayBlock(final EntryReader reader) {
        header = (CountHeader) reader.next();
        final List values = new ArrayList();
        while (reader.peekType() == TileComponentParams.class) {
            values.add(reader.next());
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
    public void write(final EventListener2 out) {
        if (items.isEmpty())
            return;
        out.handle(header);
        for (int i = 0; i < items.size(); i++)
            out.handle((Entry2) items.get(i));
    }
}
