package unnamed;

/**
 * A record of a drawing: its id and its options.
 */
public abstract class AnchorRecord {

    private short recordId;
    private short options;

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    public void setOptions(short options) {
        this.options = options;
    }
}
