package unnamed;

/** The characters of a word that {@link ColognePhonetic} still has to encode, read from the left. */
public class PhoneticInput {

	private final ColognePhonetic owner;
	private final char[] data;
	private int length;

	public PhoneticInput(ColognePhonetic owner, char[] word) {
		this.owner = owner;
		this.data = word;
		this.length = word.length;
	}

	private int nextPos() {
		return data.length - length;
	}

	public int remaining() {
		return length;
	}

	public char peekNext() {
		return data[nextPos()];
	}

	public char takeNext() {
		char ch = peekNext();
		length--;
		return ch;
	}

	/** Puts a character back in front of the ones not read yet. */
	public void pushBack(char ch) {
		length++;
		data[nextPos()] = ch;
	}
}
