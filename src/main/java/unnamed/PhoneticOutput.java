package unnamed;

/** The code that {@link ColognePhonetic} builds, one character after the other. */
public class PhoneticOutput {

	private final ColognePhonetic owner;
	private final char[] data;
	private int length;

	public PhoneticOutput(ColognePhonetic owner, int capacity) {
		this.owner = owner;
		this.data = new char[capacity];
	}

	public void put(char code) {
		data[length++] = code;
	}

	public int length() {
		return length;
	}

	@Override
	public String toString() {
		return new String(data, 0, length);
	}
}
