package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordSet {
	private final Column[] columns;
	private final Entry[] records;
	private final StreamRecord header;

	public int getColumnValue(int index) {
		return columns[index].getValue();
	}

    public RecordSet(RecordReader reader) {
		header = (StreamRecord) reader.readValue();

		List list = new ArrayList();
        while (reader.peekType() == Column.class) {
			list.add(reader.readValue());
		}
		columns = new Column[list.size()];
		list.toArray(columns);

		list.clear();
        while (reader.peekType() == EntryRecord.class) {
            list.add(new Entry(reader));
        }
		records = new Entry[list.size()];
		list.toArray(records);
	}

	public RecordSet(int recordCount) {
		header = StreamRecord.ofCount((short)recordCount);
		columns = new Column[0];
		records = new Entry[0];
    }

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
