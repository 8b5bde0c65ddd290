package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A compound file read from a stream: its header, its allocation tables, its directory of entries
 * and the data of each stream, held as a tree of folders from its root.
 */
public class MetadataFileReader implements Stateful {
    private final NodeTree nodes;
    private final List<EncodedDataStream> streams = new ArrayList<EncodedDataStream>();
    private final FolderEntry root;

    public MetadataFileReader(InputStream in) throws IOException {
        FileHeader2 header = new FileHeader2(in);
        BlockInfo info = header.getKeyType();
        RawBlockList blocks = new RawBlockList(in, info);

        // the allocation table links the blocks of each chain
        new SectorChain(info, header.getRecordCount(), header.readIndexTable(), header.getFlags(),
                header.getDataLength(), blocks);
        nodes = new NodeTree(info, header.getRecordSize(), blocks);
        SectorReader small = StringLookupF.readBlocks(info, blocks, nodes.getRoot(), header.getOffsetTable());
        readStreams(nodes.getRoot().childIterator(), small, blocks, header.getRecordSize());
        root = new FolderEntry(nodes.getRoot(), this, null);
    }

    private void readStreams(Iterator<FixedRecord> records, SectorReader small, SectorReader blocks, int tableStart)
            throws IOException {
        while (records.hasNext()) {
            FixedRecord record = records.next();
            if (record.checkState()) {
                readStreams(((ContainerNode) record).childIterator(), small, blocks, tableStart);
            } else {
                DataPacket packet = (DataPacket) record;
                BytesSupplier[] data = packet.isWithinLimit()
                        ? small.readSectors(packet.getSize(), -1)
                        : blocks.readSectors(packet.getSize(), tableStart);
                streams.add(new EncodedDataStream(packet, data));
            }
        }
    }

    public FolderEntry getRoot() {
        return root;
    }

    public FolderEntry getRootFolder() {
        return root;
    }

    /** Opens the stream of the given name in the root folder. */
    public InputStream openStream(String name) throws IOException {
        return root.openFile(name);
    }

    /** Opens the stream of the given name in the root folder, to be read value by value. */
    public RecordStream getStream(String name) throws IOException {
        return new RecordStream(openStream(name));
    }

    /** Adds a stream of the input's bytes to the root folder. */
    public StreamEntry addEntry(InputStream in, String name) throws IOException {
        return root.add(name, in);
    }

    void addNode(FixedRecord node) {
        nodes.addNode(node);
    }

    void addStream(EncodedDataStream stream) {
        streams.add(stream);
    }

    void removeEntry(AbstractEntry entry) {
        nodes.removeNode(entry.getValue());
        if (entry instanceof MetadataTag) {
            streams.remove(((MetadataTag) entry).getDocument());
        }
    }

    @Override
    public String getLabel() {
        return root.getLabel();
    }

    @Override
    public boolean hasChildArray() {
        return root.hasChildArray();
    }

    @Override
    public Object[] getChildArray() {
        return root.getChildArray();
    }

    @Override
    public Iterator childIterator() {
        return root.childIterator();
    }
}
