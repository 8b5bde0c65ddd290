/*
 * Defines six fixed CodedEnum constants, each built from a value and a name decoded at class
 * initialization, and maps a name back to one of them. forName tests the names in a set order and
 * returns the first constant that matches. An unmatched name yields a new instance built from that
 * name rather than an error, so the caller gets an object that is not identical to any constant.
 */
package unnamed;

public class Alphabet extends CodedEnum
{
	public static final Alphabet SIXTH;

	public static final Alphabet THIRD;

	public static final Alphabet SECOND;

	public static final Alphabet FOURTH;

	public static final Alphabet FIRST;

	public static final Alphabet FIFTH;

	/**
	 * One constructor form takes several values and the other a single value; both are private, so
	 * new instances come only from the static block and forName.
	 */
	private Alphabet(String[] values, String name) {
		super(values, name);
	}

	private Alphabet(String value, String name) {
		super(value, name);
	}

	static {
		FIRST = new Alphabet( TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));

		SECOND = new Alphabet(TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));

		FOURTH = new Alphabet(TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));

		THIRD = new Alphabet(TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));

		FIFTH = new Alphabet(TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));

		SIXTH = new Alphabet(TaskPool.decodeString(""), AbstractImageFilter.decodeString(""));
	}

	/**
	 * Tests run in the order FIRST, SECOND, FOURTH, THIRD, FIFTH, SIXTH, so if two decoded names
	 * match the same input, the earlier test wins. A miss builds a fresh Alphabet, which fails an
	 * == comparison against every constant.
	 */
	public static Alphabet forName(String name) {

		if(matches(name, AbstractImageFilter.decodeString("")))
			return Alphabet.FIRST;

		if(matches(name, TaskPool.decodeString("")))
			return Alphabet.SECOND;

		if(matches(name, AbstractImageFilter.decodeString("")))
			return Alphabet.FOURTH;

		if(matches(name, TaskPool.decodeString("")))
			return Alphabet.THIRD;

		if(matches(name, AbstractImageFilter.decodeString("")))
			return Alphabet.FIFTH;

		if(matches(name, TaskPool.decodeString("")))
			return Alphabet.SIXTH;

		return new Alphabet(name, AbstractImageFilter.decodeString(""));
	}

}
