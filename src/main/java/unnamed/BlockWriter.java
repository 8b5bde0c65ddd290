/*
 * Collects the child blocks of a list of encoded streams into one block that writes them back to
 * back. The constructor walks the streams in order, reserves a run in a TableBuilder for each
 * stream that has children and gives that stream the run's value. It then rebuilds the table's
 * columns, sets the record's limit to the child count and computes the total byte size. writeTo
 * later emits the gathered children in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlockWriter implements Block, IntAccessor {


    private TableBuilder allocator;

    private DefaultRecord target;

    private int size;

    private List items;

    public BlockWriter(BlockInfo info, List list, DefaultRecord record) {

        this.allocator = new TableBuilder(info);
        this.items = new ArrayList();

        this.target = record;

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            EncodedDataStream stream = (EncodedDataStream) iterator.next();
            Block[] blocks = stream.getChildren();

            if (blocks.length != 0) {
                // The value returned for a run of blocks.length entries becomes the stream's own
                // value, linking the stream to its place in the table.
                stream.setValue(this.allocator.writeRun(blocks.length));
                for (int i = 0; i < blocks.length; i++) {
                    this.items.add(blocks[i]);
                }
            } else {
                // A stream with no children gets -2 and no run is reserved for it.
                stream.setValue(-2);
            }
        }

        // Columns are rebuilt only after every run has been written, so each allocation is
        // included.
        this.allocator.rebuildColumns();
        this.target.setLimit(this.items.size());
        this.size = BlockSizes.compute(info, this.items);
    }

    public TableBuilder getAllocator() {
        return allocator;
    }

    @Override
    public void setValue(int value) {
        // Setting a value goes to the record's size, whereas getValue returns the size computed in
        // the constructor.
        this.target.setSize(value);
    }

    @Override
    public int getValue() {
        return size;
    }

    public int getBlockCount() {
        // Rounds up to whole 16-byte units, for example a size of 33 gives (33 + 15) / 16 = 3.
        return (this.size + 15) / 16;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();
            block.writeTo(outputStream);
        }

    }

}//end class BlockWriter
