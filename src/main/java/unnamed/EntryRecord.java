/*
 * Record bound to a table whose natural order compares sortKey alone, returning -1, 0 or 1;
 * toString lists kind, sortKey and count.
 */
package unnamed;

public class EntryRecord implements Comparable<EntryRecord> {

	public EntryRecord(EntryTable2 table) {
		this.table = table;
	}
	
	public final EntryTable2 table;
	public int kind;
	public int sortKey;
	public int count;
	
	@Override
	public int compareTo(EntryRecord other) {
		final int otherValue = other.sortKey;
        if (this.sortKey < otherValue) {
            return -1;
        }
        // Records with equal sortKey compare as 0 whatever their kind or count.
        if (this.sortKey == otherValue) {
            return 0;
        }
        return 1;
	}
	
	public String toString() {
		final StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append(Pattern2.text(""));
        sb.append(kind);
        sb.append(SequenceKeys.text(""));
        sb.append(sortKey);
        sb.append(Pattern2.text(""));
        sb.append(count);
        sb.append(']');
		return sb.toString();
	}
}
