/*
 * Orders StyledText2 values by their text, comparing UTF-16 chars in turn and returning the first
 * difference; when one text is a prefix of the other, the shorter sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class StringKeyComparator implements Comparator<StyledText2> {

    @Override
    public int compare(StyledText2 name1, StyledText2 name2) {
        for (int i = 0; i < StyledText2.textOf(name1).length(); i++) {
            // name1 still has chars while name2 is exhausted, e.g. "abc" against "ab" returns 1.
            if (i >= StyledText2.textOf(name2).length()) {
                return 1;
            }

            int charComp = StyledText2.textOf(name1).charAt(i) - StyledText2.textOf(name2).charAt(i);

            if (charComp != 0) {
                return charComp;
            }
        }

        // For example, "ab" against "abc" returns -1; equal texts return 0.
        if (StyledText2.textOf(name1).length() < StyledText2.textOf(name2).length()) {
            //name1 is shorter than name2 and we have reached end of name1
            return -1;
        }

        return 0;
    }

}
