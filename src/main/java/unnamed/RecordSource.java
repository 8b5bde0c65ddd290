package unnamed;

/**
 * A new property set to be filled and written, holding one empty section.
 */
public class RecordSource extends Source {
	public RecordSource() {
		sections.add(new Header3());
	}

	/** The first section. */
	public EntryTable2 getHeader() {
		return sections.get(0);
	}
}
