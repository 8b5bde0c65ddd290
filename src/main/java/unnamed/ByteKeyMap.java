package unnamed;

/**
 * The format ids of the standard property set sections, as they stand in a stream,
 * and the names of property ids that a section's own dictionary does not give.
 */
public class ByteKeyMap {
	/** the section of the summary information stream */
	public static final byte[] EMPTY_KEY = {
		(byte) 0xE0, (byte) 0x85, (byte) 0x9F, (byte) 0xF2, (byte) 0xF9, 0x4F, 0x68, 0x10,
		(byte) 0xAB, (byte) 0x91, 0x08, 0x00, 0x2B, 0x27, (byte) 0xB3, (byte) 0xD9 };
	/** the two sections of the document summary information stream: the standard and the user-defined one */
	public static final byte[][] EMPTY_KEYS = {
		{ 0x02, (byte) 0xD5, (byte) 0xCD, (byte) 0xD5, (byte) 0x9C, 0x2E, 0x1B, 0x10,
		  (byte) 0x93, (byte) 0x97, 0x08, 0x00, 0x2B, 0x2C, (byte) 0xF9, (byte) 0xAE },
		{ 0x05, (byte) 0xD5, (byte) 0xCD, (byte) 0xD5, (byte) 0x9C, 0x2E, 0x1B, 0x10,
		  (byte) 0x93, (byte) 0x97, 0x08, 0x00, 0x2B, 0x2C, (byte) 0xF9, (byte) 0xAE } };

	/**
	 * The name of a property id of the section with the given format id, or <code>null</code>:
	 * the program holds no name tables of its own, so the names are those of the section's
	 * own dictionary (property 0), which the section looks up first.
	 */
	public static String lookupText(byte[] formatId, long key) {
		return null;
	}
}
