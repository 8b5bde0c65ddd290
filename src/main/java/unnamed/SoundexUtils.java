package unnamed;

import java.util.Locale;

/** Helpers of the Soundex encoders. */
public final class SoundexUtils {

	private SoundexUtils() {
	}

	/** The letters of the string, in upper case; everything else is dropped. */
	public static String clean(String str) {
		if (str == null || str.length() == 0) {
			return str;
		}
		int len = str.length();
		char[] chars = new char[len];
		int count = 0;
		for (int i = 0; i < len; i++) {
			if (Character.isLetter(str.charAt(i))) {
				chars[count++] = str.charAt(i);
			}
		}
		if (count == len) {
			return str.toUpperCase(Locale.ENGLISH);
		}
		return new String(chars, 0, count).toUpperCase(Locale.ENGLISH);
	}

	/** Encodes both strings and counts the positions at which their codes agree. */
	public static int difference(Resolver encoder, String s1, String s2) throws DecoderException {
		try {
			return differenceEncoded(encoder.resolve(s1), encoder.resolve(s2));
		} catch (DecoderException e) {
			throw e;
		} catch (ResolutionException e) {
			throw new DecoderException(e.getMessage(), e);
		}
	}

	public static int differenceEncoded(String es1, String es2) {
		if (es1 == null || es2 == null) {
			return 0;
		}
		int lengthToMatch = Math.min(es1.length(), es2.length());
		int diff = 0;
		for (int i = 0; i < lengthToMatch; i++) {
			if (es1.charAt(i) == es2.charAt(i)) {
				diff++;
			}
		}
		return diff;
	}
}
