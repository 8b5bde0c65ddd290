/*
 * A compound-file stream entry whose data come from its record's holder and whose size is the
 * record's limit.
 */
package unnamed;

/**
 * A stream of a compound file, as an entry of its folder.
 */
public class MetadataTag extends AbstractEntry implements StreamEntry {
    private final EncodedDataStream document;

    public MetadataTag(DataPacket record, FolderEntry parent) {
        super(record, parent);
        // Taken once here, so a later change of the record's holder is not seen.
        this.document = record.getHolder();
    }

    public EncodedDataStream getDocument() {
        return document;
    }

    @Override
    public int getSize() {
        return ((DataPacket) getValue()).getLimit();
    }

    @Override
    public boolean isDocument() {
        return true;
    }

    @Override
    public boolean isResolved() {
        return true;
    }
}
