package unnamed;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * A report of collected messages, with utility methods for performing checks on values and
 * collecting warnings.
 */
public class ValidationReport {

	private final ArrayList messages = new ArrayList();
	private final boolean failFast;
	private final String title;

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys, starting from the last one.
	 */
	public static String decode(Object encoded) {
		String s = (String) encoded;
		int length = s.length();
		char[] chars = new char[length];
		for (int i = length - 1; i >= 0; i--) {
			int key = (length - 1 - i) % 2 == 0 ? 23 : 106;
			chars[i] = (char) (s.charAt(i) ^ key);
		}
		return new String(chars);
	}

	public ValidationReport(String title) {
		this.title = title;
		this.failFast = false;
	}

	public ValidationReport(String title, boolean failFast) {
		this.title = title;
		this.failFast = failFast;
	}

	private String describeInt(int intVal) {
		return intVal + Strings.decode((Object) "") + Integer.toHexString(intVal) + Messages.decode("");
	}

	/**
	 * if the supplied value does not match one of the specified allowedVals then a warning is added
	 * to this report.
	 */
	public boolean assertIntInArray(String message, int[] allowedVals, int value)
		throws ValidationException {
		final int n = allowedVals.length;
		boolean ok = false;
		for (int i = 0; i < allowedVals.length; i++) {
			if (value == allowedVals[i]) {
				ok = true;
				break;
			}
		}
		if (!ok) {
			StringBuffer sb = new StringBuffer();
			sb.append(message).append("").append(Strings.decode((Object) ""));
			if (n > 1) {
				sb.append("");
			}
			for (int i = 0; i < n; i++) {
				if (i > 0) {
					sb.append(Messages.decode(""));
				}
				sb.append(describeInt(allowedVals[i]));
			}
			if (n > 1) {
				sb.append("");
			}
			sb.append(Strings.decode((Object) "")).append(describeInt(value)).append(Messages.decode(""));
			addMessage(sb.toString());
			return false;
		}
		return true;
	}

	/**
	 * if the supplied value does not lie in the inclusive range indicated then a warning is added
	 * to this report.
	 */
	public boolean assertInRange(String message, int minVal, int maxVal, int value)
		throws ValidationException {

		if (value < minVal || value > maxVal) {
			StringBuffer sb = new StringBuffer();
			sb.append(message).append("").append(Strings.decode((Object) ""));
			sb.append(minVal).append(Messages.decode("")).append(value);
			sb.append(Strings.decode((Object) "")).append(maxVal).append(Messages.decode(""));
			addMessage(sb.toString());
			return false;
		}
		return true;
	}

	public void recordInt(String message, int value) throws ValidationException {
		StringBuffer sb = new StringBuffer();
		sb.append(message).append("");
		sb.append(describeInt(value));

		addMessage(sb.toString());
	}

	/**
	 * if the supplied expected and actual data differ then a warning is added to this report and
	 * this method returns <code>false</code>
	 */
	public boolean assertBytesEqual(String message, byte[] expected, byte[] actual)
		throws ValidationException {
		if (expected.length != actual.length) {
			StringBuffer sb = new StringBuffer();
			sb.append(message).append("");
			sb.append(Strings.decode((Object) "")).append(expected.length);
			sb.append(Messages.decode("")).append(actual.length).append(Strings.decode((Object) ""));

			addMessage(sb.toString());
			return false;
		}
		for (int i = 0; i < expected.length; i++) {
			if (expected[i] != actual[i]) {
				StringBuffer sb = new StringBuffer();
				sb.append(message).append("");
				sb.append(Messages.decode("")).append(describeInt(expected[i]));
				sb.append(Strings.decode((Object) "")).append(describeInt(actual[i])).append(Messages.decode(""));

				addMessage(sb.toString());
				return false;
			}
		}
		return true;
	}

	/**
	 *  print this report to System.out
	 */
	public void printToStdout() {
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(System.out));
		printReport(pw);
	}

	public void addMessage(String message) throws ValidationException {
		messages.add(message);
		if (failFast) {
			throw new ValidationException(message);
		}
	}

	public void printReport(PrintWriter pw) {
		pw.println(Strings.decode((Object) "") + title);
		if (messages.size() == 0) {
			pw.println(Messages.decode(""));
		} else {

			for (int i = 0; i < messages.size(); i++) {
				pw.println("\t" + (i + 1) + "" + messages.get(i));
			}
		}
		pw.println("");
		pw.flush();
	}

	/**
	 * create a blank report with the default title.
	 * @return A blank report with no messages.
	 */
	public static final ValidationReport createReport() {
		final ValidationReport report = new ValidationReport(Messages.decode(""),false);
		return report;
	}

	/**
	 * Fail with the supplied validation message.
	 */
	public boolean failWith(String string, int lineNum, int colNum) throws ValidationException {
		return assertIntInArray(string,new int[]{},colNum);
	}

	public String toString()
	{
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		printReport(pw);
		final String str = sw.getBuffer().toString();
		return str;
	}

	public static String unscramble(Object s) {
		return (String) s;
	}
}
