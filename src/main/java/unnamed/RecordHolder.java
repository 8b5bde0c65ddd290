package unnamed;

/**
 * Holds the text record of a property; it has none until a value is set.
 */
public class RecordHolder {

    private StringRecord record;

    public StringRecord getRecord() {
        return record;
    }

    public void setRecord(StringRecord record) {
        this.record = record;
    }
}
