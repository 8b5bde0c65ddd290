/*
 * Builds a fixed table of 50 key names once, in the static initializer, and serves lookups from
 * it. Each entry goes through addChecked with the index it must occupy, so the trailing comments
 * and the list stay in step. getNames and asIndexMap hand out fresh copies, so callers cannot
 * change the shared array; nameAt and indexOfName read it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed table of key names, looked up by index or by name.
 */
public final class KeyTable
{
    private static final String[] NAMES;

    public static final int CODE = 164;

    static
    {
        final List<String> names = new ArrayList<String>();

        // index is the next slot to fill; each call passes it and then increments it, except the
        // last entry, which passes 49 without incrementing.
        int index = 0;
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 0
        addChecked(names, index++, ""); // 1
        addChecked(names, index++, IntersectionResult.decodeString("")); // 2
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 3
        addChecked(names, index++, IntersectionResult.decodeString("")); // 4
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 5
        addChecked(names, index++, IntersectionResult.decodeString("")); // 6
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 7
        addChecked(names, index++, IntersectionResult.decodeString("")); // 8
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 9
        addChecked(names, index++, IntersectionResult.decodeString("")); // 10
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 11
        addChecked(names, index++, IntersectionResult.decodeString("")); // 12
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 13
        addChecked(names, index++, IntersectionResult.decodeString("")); // 14
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 15
        addChecked(names, index++, IntersectionResult.decodeString("")); // 16
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 17
        addChecked(names, index++, IntersectionResult.decodeString("")); // 18
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 19
        addChecked(names, index++, IntersectionResult.decodeString("")); // 20
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 21
        addChecked(names, index++, IntersectionResult.decodeString("")); // 22

        // 23 to 36: a common prefix followed by the index in hex
        for (int code = 23; code <= 36; code++)
        {
            // index is 23 when the loop starts, so code and index advance together over 14
            // entries; code 26, for example, appends 1a.
            addChecked(names, index++, ObjectSequenceFactory.decodeString("") + Integer.toHexString(code));
        }

        addChecked(names, index++, IntersectionResult.decodeString("")); // 37
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 38
        addChecked(names, index++, IntersectionResult.decodeString("")); // 39
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 40
        addChecked(names, index++, IntersectionResult.decodeString("")); // 41
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 42
        addChecked(names, index++, IntersectionResult.decodeString("")); // 43
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 44
        addChecked(names, index++, IntersectionResult.decodeString("")); // 45
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 46
        addChecked(names, index++, IntersectionResult.decodeString("")); // 47
        addChecked(names, index++, ObjectSequenceFactory.decodeString("")); // 48
        addChecked(names, index, IntersectionResult.decodeString("")); // 49

        // Copies the list into an array of its final size: 50 entries with indexes 0 to 49.
        NAMES = new String[names.size()];
        names.toArray(NAMES);
    }

    /**
     * Returns a copy of all key names.
     */
    public static String[] getNames()
    {
        // Returns a clone, so writes by callers never reach NAMES.
        return NAMES.clone();
    }

    /**
     * Finds the index of a key name, or returns -1. One name, matched ignoring
     * case, is replaced by another before the lookup.
     */
    public static int indexOfName(String text)
    {
        final String lowerText;
        // The alias is matched ignoring case, but the table search below is case-sensitive, so any
        // other text must match a name exactly; a null text throws NullPointerException here.
        if (text.equalsIgnoreCase(ObjectSequenceFactory.decodeString("")))
        {
            lowerText = IntersectionResult.decodeString("");
        }
        else
        {
            lowerText = text;
        }

        for (int index = 0; index < NAMES.length; index++)
        {
            if (lowerText.equals(NAMES[index]))
            {
                return index;
            }
        }

        // Returns -1 when no entry equals the text; if names repeat, the lowest index wins.
        return -1;
    }

    /**
     * Returns a modifiable mapping of key indexes to names, in table order.
     */
    public static Map<Integer, String> asIndexMap()
    {
        // LinkedHashMap keeps insertion order, so iteration runs from index 0 upward.
        final Map<Integer, String> result = new LinkedHashMap<Integer, String>();

        for (int index = 0; index < NAMES.length; index++)
        {
            result.put(index, NAMES[index]);
        }

        return result;
    }

    private static void addChecked(List<String> names, int expectedIndex, String keyName)
    {
        // A mismatch between the list size and expectedIndex throws IllegalStateException, which
        // fails initialisation of the class, so an entry added out of place is caught when the
        // class loads.
        if (names.size() != expectedIndex)
        {
            throw new IllegalStateException(ObjectSequenceFactory.decodeString("") + expectedIndex + IntersectionResult.decodeString(""));
        }
        names.add(keyName);
    }

    /**
     * Returns the name for a key index, or null if the index is out of range.
     */
    public static String nameAt(int index)
    {
        // Negative or too-large indexes give null instead of an ArrayIndexOutOfBoundsException.
        return (index >= 0 && index < NAMES.length) ? NAMES[index] : null;
    }
}
