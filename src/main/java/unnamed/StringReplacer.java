package unnamed;

public final class StringReplacer extends ThreeOrFourArgFunction {

	/*
	 * The public constructors.
	 */
	public StringReplacer() {
		super();
	}

	/**
	 * Evaluate this function with specified source string, original string,
	 * destination string and occurrence number.
	 *
	 * @param relY
	 *            The relative y-index.
	 * @param relX
	 *            The relative x-index.
	 * @param source
	 *            The source string.
	 * @param orig
	 *            The orignal string as a substring to be replaced.
	 * @param dest
	 *            The detormed string as a substring to replace.
	 * @param last
	 *            The 1 based number of the occurrence to replace.
	 * @return A new string instance with orginal replaced by dest.
	 */
	public Value evaluate(int relY, int relX, Value source, Value orig,
			Value dest, Value last) {
		try {
			String src = Operator.evaluateString(source, relY, relX);
			String org = Operator.evaluateString(orig, relY, relX);
			String dst = Operator.evaluateString(dest, relY, relX);
			int occur = Operator.evaluateInt(last, relY, relX);

			if (occur >= 1) {
				return new StringValue(replaceNth(src, org, dst, occur));
			} else {
				return TypeCode4.FIFTEEN;
			}
		} catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
	}

	/**
	 * Evaluate this function with specified source string, original string and
	 * destination string.
	 *
	 * @param relY
	 *            The relative y-index.
	 * @param relX
	 *            The relative x-index.
	 * @param source
	 *            The source string.
	 * @param orig
	 *            The orignal string as a substring to be replaced.
	 * @param dest
	 *            The detormed string as a substring to replace.
	 * @return A new string instance with orginal replaced by dest.
	 */
	public Value evaluateDefault(int relY, int relX, Value source, Value orig,
			Value dest) {
		try {
			String src = Operator.evaluateString(source, relY, relX);
			String org = Operator.evaluateString(orig, relY, relX);
			String dst = Operator.evaluateString(dest, relY, relX);

			return new StringValue(replaceAll(src, org, dst));
		} catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
	}

	/**
	 * Replaces every substring of the specified String that matches the given
	 * target str with the given replacement str..
	 *
	 * @param source
	 *            The String to search for occurences of orignal.
	 * @param orig
	 *            The orignal string as a substring to be replaced.
	 * @param dest
	 *            The detormed string as a substring to replace.
	 * @return A new string instance with orginal replaced by dest.
	 */
	private static String replaceAll(String source, String orig, String dest) {
		if (orig.length() < 1) {
			return source;
		}
		int start = 0;
		int end = -1;
		StringBuffer destSB = new StringBuffer();

		for (;;) {
			end = source.indexOf(orig, start);
			if (end < 0) {
				destSB.append(source.substring(start));
				break;
			}
			destSB.append(source.substring(start, end));
			destSB.append(dest);
			start = end + orig.length();
		}

		return destSB.toString();
	}

	/**
	 * Replaces the nth occurrence of the orignal with the dest string in the
	 * specified source string. If the given index is less the 1 this method
	 * returns the source string unchanged.
	 *
	 * @param source
	 *            The String to search for occurences of orignal.
	 * @param orig
	 *            The orignal string as a substring to be replaced.
	 * @param dest
	 *            The detormed string as a substring to replace.
	 * @param index
	 *            1 based number of occurences that should be replaced.
	 * @return The transformed string.
	 */
	private static String replaceNth(String source, String orig, String dest, int index) {
		if (orig.length() < 1) {
			return source;
		}
		int start = 0;
		int end = -1;
		int count = 0;

		for (;;) {
			end = source.indexOf(orig, start);
			if (end < 0) {
				break;
			} else if (++count == index) {
				StringBuffer destSB = new StringBuffer(source.length() + dest.length());

				// append leading part
				destSB.append(source.substring(0, end));
				// append replaced string
				destSB.append(dest);
				// append remaining part of original string
				destSB.append(source.substring(end + orig.length()));

				return destSB.toString();
			}
			start = end + orig.length();
		}

		return source;
	}

}
