/*
 * Orders files by name in natural order, so numeric runs compare by value rather than character by
 * character. compareNames steps both names through one regex, token by token. It compares numeric
 * tokens as longs and other tokens with the default-locale Collator. If every compared token is
 * equal, it decides by which name ran out first.
 */
package unnamed;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solvazo.AppLogger;

public class FileNameComparator implements Comparator<File> {
	@Override
	public int compare(File o1, File o2) {
		return compareNames(o1.getName(), o2.getName());
	}

	private final Pattern pattern;
	private final Collator collator;

	public FileNameComparator() {
		collator = Collator.getInstance();
		// The pattern and collator are built once and reused by every comparison; each call makes
		// fresh Matchers, so no match state carries over between calls.
		pattern = Pattern.compile(com.drew.metadata.iptc.Con.j(""));
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	 */
	public static String decode(Object encoded) {
		Object input = encoded;
		int unusedKey = 5 << 4 ^ 4 << 1;
		String text;
		int length = (text = (String) input).length();
		char[] chars = new char[length];
		int secondKey = 5 << 4 ^ 5 << 1;
		int index;
		int position = index = length - 1;
		int firstKey = (3 ^ 5) << 4 ^ 2 << 1;
		for (; position >= 0; position = index) {
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (text.charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}

	/**
	 * Compares filenames, but sorts numbers correctly, so that xx_8.png comes before xx_18.png
	 */
	public int compareNames(String fileName1, String fileName2) {
		Matcher matcher1 = pattern.matcher(fileName1);
		Matcher matcher2 = pattern.matcher(fileName2);
		while (true) {
			// While both names contain any digits / text, go through each token one by one and compare.
			boolean match1 = matcher1.find();
			// The second name is searched only when the first produced a token, keeping both
			// matchers in step; the loop ends once either runs out.
			boolean match2 = match1 && matcher2.find();
			if (!match1 || !match2) {
				break;
			}
			// Compare text or numbers, one by one.
			String fn1 = matcher1.group();
			String fn2 = matcher2.group();
			if (fn1.startsWith(TextDecoder.decode("")) && !fn2.startsWith(com.drew.metadata.iptc.Con.j("")))
				return -1;
			if (!fn1.startsWith(TextDecoder.decode("")) && fn2.startsWith(com.drew.metadata.iptc.Con.j("")))
				return 1;
			if (fn1.startsWith(TextDecoder.decode("")) && !fn2.startsWith(com.drew.metadata.iptc.Con.j("")))
				return -1;
			if (!fn1.startsWith(TextDecoder.decode("")) && fn2.startsWith(com.drew.metadata.iptc.Con.j("")))
				return 1;
			// A non-null first group marks a numeric token, and a numeric token sorts before a
			// text token in either position.
			if (matcher1.group(1) != null) {
				if (matcher2.group(1) != null) {
					// Compare as numbers.
					fn1 = fn1.replaceAll(TextDecoder.decode(""), "");
					fn2 = fn2.replaceAll(com.drew.metadata.iptc.Con.j(""), "");
					try {
						// Runs too large for a long, such as 20 digits, throw here and fall back
						// to a case-insensitive text comparison; equal values such as 8 and 08
						// fall through so the next token decides.
						long long1 = Long.parseLong(fn1);
						long long2 = Long.parseLong(fn2);
						if (long1 != long2) {
							return Long.compare(long1, long2);
						}
					} catch (NumberFormatException e) {
						AppLogger.warn("Sorting issue, could not compare " + fn1 + " and " + fn2 + " as number.");
						AppLogger.warn("Filenames: " + fileName1 + "" + fileName2);
						return fn1.compareToIgnoreCase(fn2);
					}
				} else {
					return -1;
				}
			} else if (matcher2.group(1) != null) {
				return 1;
			} else {
				int compareTo = collator.compare(matcher1.group(), matcher2.group());
				if (compareTo != 0) {
					return compareTo;
				}
			}
		}
		// When all compared tokens were equal, a name whose matcher reached the end of input sorts
		// first, and two names that both reached the end are equal.
		if (matcher1.hitEnd() && matcher2.hitEnd()) {
			return 0;
		} else if (matcher1.hitEnd()) {
			return -1;
		} else {
			return 1;
		}
	}
}
