/*
 * Exposes the text of a StringRecord held by a RecordHolder as a string property.
 */
package unnamed;

public final class StringPropertyAdapter
        extends PropertyAdapter
        implements StringProperty
{
    private final RecordHolder property;

    @Override
    public String getValue()
    {
        StringRecord record = property.getRecord();
        // When there is no record yet, the value reads as the empty string.
        return (record == null)
                ? ""
                : record.getText();
    }

    public StringPropertyAdapter(RecordHolder holder)
    {
        this.property = holder;
    }

    @Override
    public void setValue(String text)
    {
        StringRecord record = property.getRecord();
        // The first write creates a record and stores it in the holder; later writes change that
        // record's text in place.
        if (record == null) {
            record = new StringRecord(text);
            property.setRecord(record);
        } else {
            record.setText(text);
        }
    }
}
