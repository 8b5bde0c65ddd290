package unnamed;

/**
 * A view over an array of int values.
 */
public class IntArrayView extends AbstractCodec {

    private final int[] values;

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public int lookup(final int index) {
        return values[index];
    }

    @Override
    public int readAt(int index) {
        return indexOf(values, index);
    }

	/**
	 * Return the index at which a provided value occurs.
	 *
	 * @param haystack the array in which to search
	 * @param needle The value for which to search
	 * @return the index of the value, if found in the array, else <code>-1</code>
	 */
	private int indexOf(int[] haystack, int needle) {

        for (int i = 0; i < haystack.length; i++) {
            if (haystack[i] == needle) {
                return i;
            }
        }
        return -1;
    }

	/**
	 * Creates a view over the given array.
	 */
	public IntArrayView(final int[] ints) {
		super();
		this.values = ints;
	}

	/**
	 * Logs each value with its index and hexadecimal form.
	 */
	@Override
	public void reset() {
		for (int i = 0; i < values.length; i++) {
			ErrorReporter.reportDetail(Vector4.xorDecode("") + i + ObjectSequenceFactory.decodeString(""), values[i] + Vector4.xorDecode("") + Integer.toHexString(values[i]) + ObjectSequenceFactory.decodeString(""));
		}
	}
}
