/*
 * Compares strings with String.compareToIgnoreCase, so "abc" and "ABC" are equal; the given
 * context is kept in a public field.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {


	public final Context context;

	@Override
	public int compare(String text1, String text2) {
	    return text1.compareToIgnoreCase(text2);
	}

	public CaseInsensitiveComparator(Context context) {
	    this.context = context;
	}
}
