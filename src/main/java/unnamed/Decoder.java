package unnamed;

import java.util.zip.Inflater;

/**
 * Inflates deflated data, with or without the zlib wrapper, and with a preset dictionary if one
 * is given.
 */
public class Decoder extends Inflater {
	/** The preset dictionary, or null. */
	final byte[] dictionary;

	/**
	 * @param nowrap true for raw deflated data, without the zlib header and checksum
	 */
	public Decoder(boolean nowrap) {
		super(nowrap);
		this.dictionary = null;
	}

	/**
	 * @param windowBits as in zlib: a negative value stands for raw deflated data
	 * @param dictionary the preset dictionary, or null
	 */
	public Decoder(int windowBits, byte[] dictionary) {
		super(windowBits < 0);
		this.dictionary = dictionary;
		if (windowBits < 0 && dictionary != null) {
			setDictionary(dictionary);
		}
	}
}
