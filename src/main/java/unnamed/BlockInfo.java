package unnamed;

/**
 * Size and flags of a block.
 */
public final class BlockInfo {

	/** Blocks of 512 bytes (shift 9) and of 4096 bytes (shift 12). */
	public static final BlockInfo SMALL_BLOCK = new BlockInfo(512, (short) 9);
	public static final BlockInfo LARGE_BLOCK = new BlockInfo(4096, (short) 12);

	private int size;
	private short flags;

	public BlockInfo(int size, short flags) {
		this.size = size;
		this.flags = flags;
	}

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys, starting from the last one.
	 */
	public static String decode(Object encoded) {
		String s = (String) encoded;
		int length = s.length();
		char[] chars = new char[length];
		for (int i = length - 1; i >= 0; i--) {
			int key = (length - 1 - i) % 2 == 0 ? 38 : 99;
			chars[i] = (char) (s.charAt(i) ^ key);
		}
		return new String(chars);
	}

	public int getSize() {
		return size;
	}

	public short getFlags() {
		return flags;
	}

	public int getBlockCount() {
		return size / 128;
	}

	public int getWordCount() {
		return size / 4;
	}

	public int getAlignedSize() {
		return getLastIndex() * 4;
	}

	public int getLastIndex() {
		return getWordCount() - 1;
	}

	public static String unscramble(Object s) {
		return (String) s;
	}
}
