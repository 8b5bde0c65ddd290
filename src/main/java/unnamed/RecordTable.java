/*
 * Keeps an ordered list of typed record references that can be read from input, built up by
 * appending, searched, merged from several tables and written back as a count followed by each
 * record. List position is the index every accessor and search uses, so indexes returned earlier
 * stay valid because records are only ever appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordTable extends AbstractRecord {

	public static final short TYPE_ID = 0x17;
	private List<RecordRef> records;

	public RecordTable(DataInput in) {
		records = new ArrayList<RecordRef>();
		// The leading short gives how many references follow, and each RecordRef then reads its
		// own fields from the same stream.
		int size = in.readShort();
		for (int i = 0; i < size; i++) {
			RecordRef rec = new RecordRef(in);
			records.add(rec);
		}
	}

	public RecordTable() {
		records = new ArrayList<RecordRef>();
	}

	public int addRecord(int sid, int row, int col) {
		records.add(new RecordRef(sid, row, col));
		// Returns the position of the new reference, which is the last index after appending.
		return records.size() - 1;
	}

	public void appendRecord(RecordRef add) {
		records.add(add);
	}

	public int indexOfType(int recType) {
		int nRecs = records.size();
		for (int i = 0; i < nRecs; i++) {
			int sid = getRecord(i).getType();
			if (sid == recType) {
				return i;
			}
		}
		// Returns -1 when no reference has the requested type.
		return -1;
	}

	private RecordRef getRecord(int i) {
		return records.get(i);
	}

	public int getSizeAt(int i) {
		return getRecord(i).getFirst();
	}

	@Override
	public void writeTo(DataWriter out) {
		int nRecs = records.size();
		// The count is written before the references, which is the same layout the reading
		// constructor expects.
		out.writeShort(nRecs);
		for (int i = 0; i < nRecs; i++) {
			getRecord(i).writeTo(out);
		}
	}

	public int getTagAt(int i) {
		return getRecord(i).getType();
	}

	@Override
	public int getByteCount() {
		// Two bytes for the count plus six per reference, so three references give 2 + 18 = 20.
		return 2 + 6 * records.size();
	}

	@Override
	public short getTypeId() {
		return TYPE_ID;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		int nItems = records.size();
		buf.append(com.drew.tools.nul.j(""))
				.append(Binder.decodeString("")).append(nItems);
		buf.append("\n");

		for (int i = 0; i < nItems; i++) {
			buf.append(com.drew.tools.nul.j(""))
					.append(i).append("");
			buf.append(getRecord(i).toString());
			buf.append('\n');
		}
		buf.append(Binder.decodeString(""));
		return buf.toString();
	}

	public static RecordTable merge(RecordTable[] srcs) {
		RecordTable result = new RecordTable();
		for (int i = 0; i < srcs.length; i++) {
			RecordTable src = srcs[i];
			int nRecs = src.getCount();
			for (int j = 0; j < nRecs; j++) {
				RecordRef rec = src.getRecord(j);
				// The merged table holds the same reference objects as its sources, in source
				// order; no copies are made.
				result.appendRecord(rec);
			}
		}
		return result;
	}

	public int indexOfPair(int sid, int i) {
		int nRecs = records.size();
		for (int j = 0; j < nRecs; j++) {
			RecordRef rec = getRecord(j);
			// Matches only when the type equals sid and both the first and last values equal i.
			if (rec.getType() == sid && rec.getFirst() == i
					&& rec.getLast() == i) {
				return j;
			}
		}
		return -1;
	}

	public int size() {
		return records.size();
	}

	public int getCount() {
		return records.size();
	}
}
