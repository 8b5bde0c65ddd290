/*
 * Builds a record set from a RecordStream in a fixed order: one header record, then every
 * consecutive Column record, then consecutive blocks that each start with a PairRecord3; each
 * group is kept in an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordSet {
	private final Column[] columns;
	private final CachedValueBlock[] records;
	private final StreamRecord header;

	public int getColumnValue(int index) {
		return columns[index].getValue();
	}

    public RecordSet(RecordStream reader) {
		// The first record must be a StreamRecord or the cast throws.
		header = (StreamRecord) reader.getNext();

		List list = new ArrayList();
        while (reader.hasNext() && Column.class.isAssignableFrom(reader.peekNextClass())) {
			list.add(reader.getNext());
		}
		columns = new Column[list.size()];
		list.toArray(columns);

		list.clear();
        while (reader.peekNextClass() == PairRecord3.class) {
            // Each CachedValueBlock consumes its records from the reader, so the loop advances
            // until the next record isn't a PairRecord3.
            list.add(new CachedValueBlock(reader));
        }
		records = new CachedValueBlock[list.size()];
		list.toArray(records);
	}

	public RecordSet(int recordCount) {
		// The count is narrowed to short, so values above 32767 wrap.
		header = StreamRecord.ofCount((short)recordCount);
		columns = new Column[0];
		records = new CachedValueBlock[0];
    }

	/**
	 * Case-insensitive; returns the first match, or -1 when no column matches.
	 */
	public int indexOfColumn(String name) {
		for( int i = 0; i < columns.length; i++) {
			if (columns[i].getName().equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}

    public String getColumnName(int index) {
        return columns[index].getName();
    }

    public StreamRecord getHeader() {
        return header;
    }

}
