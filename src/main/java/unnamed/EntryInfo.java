package unnamed;

/**
 * The id and offset of one property in a section's table, and the length up to the next one;
 * ordered by offset.
 */
public class EntryInfo implements Comparable<EntryInfo> {
	public final EntryTable2 table;
	public int kind;
	public int offset;
	public int length;

	public EntryInfo(EntryTable2 table) {
		this.table = table;
	}

	public int compareTo(EntryInfo o) {
		return Integer.compare(offset, o.offset);
	}

	public String toString() {
		return kind + "@" + offset + "+" + length;
	}
}
