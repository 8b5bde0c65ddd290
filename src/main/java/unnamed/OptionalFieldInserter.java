/*
 * Attribute built from a SourceAttribute. The constructor makes a StringRecord2 from the source's
 * column, row, visibility and text, disables every FlagRecord in the method's record list, and
 * inserts a FixedDataBlock just after the last of them. transformAttributes removes entries with
 * seven listed raw flag values, adds three TaggedValue entries, sorts, and returns the resulting
 * entry count.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class OptionalFieldInserter extends Attribute {
    private StringRecord2 entry;

    public OptionalFieldInserter(SourceAttribute source, int index) {
        super(source, index);
        this.entry = this.createEntry(source, index);
        Method2 method = this.getMethod();
        List records = method.getRecords();
        // Stays 0 when no FlagRecord exists, so the block is then inserted at index 1.
        int lastToggleIndex = 0;

        for(int i = 0; i < records.size(); ++i) {
            Object record = records.get(i);
            if(record instanceof FlagRecord) {
                FlagRecord toggle = (FlagRecord)record;
                toggle.setEnabled(false);
                lastToggleIndex = i;
            }
        }

        FixedDataBlock block = new FixedDataBlock();
        method.insert(lastToggleIndex + 1, block);
    }

    private StringRecord2 createEntry(SourceAttribute sourceEntry, int index) {
        StringRecord2 record = new StringRecord2();
        record.setCount(sourceEntry.getColumn());
        record.setOffset(sourceEntry.getRow());
        // A visible source gives flags 2, a hidden one 0.
        record.setFlags(sourceEntry.isVisible()?(short)2:(short)0);
        record.setLength(index);
        // Null text is stored as an empty string.
        record.setText(sourceEntry.getText() == null?"":sourceEntry.getText());
        return record;
    }

    public StringRecord2 getEntry() {
        return this.entry;
    }

    @Override
    public int transformAttributes(ShapeStyle style, AttributeList attributes) {
        super.transformAttributes(style, attributes);
        List entries = attributes.getEntries();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            // Each entry is cast to FlaggedLengthField; any other type throws ClassCastException.
            FlaggedLengthField field = (FlaggedLengthField)iterator.next();
            // Code 959 is removed here and then added again below with a new value, so it never
            // appears twice.
            switch (field.getRawFlags()) {
                case 129:
                case 130:
                case 131:
                case 132:
                case 387:
                case 448:
                case 959:
                    iterator.remove();
                    break;
                default:
                    break;
            }
        }

        // Assumes style is a SourceAttribute; any other ShapeStyle throws ClassCastException.
        SourceAttribute source = (SourceAttribute)style;
        TaggedValue visibility = new TaggedValue((short)959, source.isVisible()?655360:655362);
        attributes.add(visibility);
        TaggedValue second = new TaggedValue((short)575, 196611);
        attributes.add(second);
        TaggedValue third = new TaggedValue((short)513, 0);
        attributes.add(third);
        // Sorting after the additions puts the three new entries among the kept ones; the count
        // returned includes them.
        attributes.sortEntries();
        return attributes.getEntries().size();
    }
}
