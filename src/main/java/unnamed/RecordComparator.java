/*
 * Orders Field2 records by type first, then by position within the same type; the stored directory
 * is never read.
 */
package unnamed;

import java.util.Comparator;

public class RecordComparator implements Comparator {
    private final ImageFileDirectory key;

    public RecordComparator(ImageFileDirectory directory) {
        key = directory;
    }

    public int compare(Object first, Object second) {
        Field2 field1 = (Field2) first;
        Field2 field2 = (Field2) second;

        if (field1.type != field2.type)
            return field1.type - field2.type;
        return field1.getPosition() - field2.getPosition();
    }
}
