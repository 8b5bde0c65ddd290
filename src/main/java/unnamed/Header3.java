package unnamed;

/**
 * A new section of a property set, with no properties, whose format id is set.
 */
public class Header3 extends EntryTable2 {
	public Header3() {
		header = new SubBlock(new byte[SubBlock.LENGTH], 0);
		entries = new Child[0];
	}

	public void setKey(byte[] formatId) {
		header = new SubBlock(formatId, 0);
	}
}
