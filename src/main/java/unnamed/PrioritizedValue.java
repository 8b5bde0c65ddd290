package unnamed;

/**
 * @param <T>
 *            the type of the value
 */
public class PrioritizedValue<T> implements Comparable<PrioritizedValue<T>> {
	public int priority;
	public T value;

	public int compareTo(PrioritizedValue<T> other) {
		return other.priority - priority;
	}

	@Override
	public String toString() {
		return value.toString() + ": " + priority;
	}

	public PrioritizedValue(T value, int priority) {
		this.value = value;
		this.priority = priority;
	}


	/**
	 * Decodes a string by xor-ing its characters from the end,
	 * alternating between two keys.
	 *
	 * @return decoded string
	 */
	public static String decodeXor(Object obstr) {
		String instr = (String) obstr;
		final int i = (3 ^ 5) << 4 ^ 3 << 1;
		int length = instr.length();
		char[] outa = new char[length];
		final int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
		final int firstKey = 4 << 3;
		int inspt = length - 1;
		while (inspt >= 0) {
			outa[inspt] = (char) (instr.charAt(inspt) ^ firstKey);
			inspt--;
			if (inspt < 0) {
				break;
			}
			outa[inspt] = (char) (instr.charAt(inspt) ^ secondKey);
			inspt--;
		}
		return new String(outa);
	}

}
