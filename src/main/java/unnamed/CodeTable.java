/*
 * Maps numeric codes to a string and to an integer through two read-only tables built once when
 * the class loads. The static initializer fills a scratch map and copies it into a map of matching
 * size that is wrapped read-only. It then clears and refills the same scratch map for the integer
 * table, so each table owns its own copy. Both tables use Long keys 0–14, 16–31 and 64–72, and
 * lookupString and lookupIntCode fall back to a default for any other code.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static; each table key has a matching CODE_ constant, while 4096, 8192, 16384,
 * 32768 and the masks are keys in neither table.
 */
public class CodeTable {

    /**
     * Read-only after class load; keys are Long, so a lookup must pass a long or Long, since an
     * Integer key never equals a Long key.
     */
    private static Map codeStrings;
    private static Map codeIntegers;
    public static final int CODE_3 = 3;
    public static final int CODE_1 = 1;

    public static final int CODE_4096 = 4096;
    public static final int CODE_17 = 17;
    public static final int CODE_30 = 30;
    public static final int CODE_0 = 0;

    public static final int CODE_2 = 2;

    public static final int CODE_6 = 6;

    public static final int CODE_16384 = 16384;

    public static final int CODE_14 = 14;
    public static final int CODE_29 = 29;
    public static final int CODE_71 = 71;

    public static final int CODE_10 = 10;

    public static final int CODE_5 = 5;
    public static final int CODE_12 = 12;
    public static final int CODE_24 = 24;
    public static final int CODE_11 = 11;
    public static final int CODE_7 = 7;

    public static final int CODE_25 = 25;
    public static final int CODE_72 = 72;
    public static final int CODE_28 = 28;
    public static final int CODE_9 = 9;

    public static final int CODE_26 = 26;
    public static final int CODE_69 = 69;
    public static final int CODE_32768 = 32768;

    public static final int CODE_16 = 16;
    public static final int CODE_20 = 20;
    public static final int CODE_4 = 4;
    public static final int CODE_67 = 67;

    public static final int CODE_70 = 70;
    public static final int CODE_13 = 13;
    public static final int CODE_22 = 22;
    public static final int CODE_64 = 64;
    public static final int CODE_68 = 68;

    public static final int CODE_19 = 19;

    public static final int CODE_65 = 65;

    public static final int CODE_66 = 66;

    public static final int CODE_8 = 8;

    public static final int CODE_23 = 23;
    public static final int CODE_27 = 27;

    /**
     * Boxed values stored in codeIntegers; -2 is also the result of lookupIntCode for an unknown
     * code, so callers cannot tell an unknown code from stored keys such as 1 or 6.
     */
    public static final Integer VALUE_4 = 4;
    public static final Integer VALUE_8 = 8;

    public static final Integer VALUE_2 = 2;
    public static final Integer VALUE_MINUS_2 = -2;

    public static final Integer VALUE_0 = 0;
    public static final Integer VALUE_MINUS_1 = -1;


    public static final int CODE_31 = 31;

    public static final int MASK_16_BITS = 0xffff;

    public static final int MASK_12_BITS_A = 0xfff;
    public static final int CODE_8192 = 0x2000;

    public static final int CODE_18 = 18;

    public static final int CODE_21 = 21;

    public static final int MASK_12_BITS_B = 0xfff;

    static {

        // Key 15 and keys 32–63 are never added, so those codes take the lookup defaults.
        Map map = new HashMap();

        // Entries alternate between the two decoders: even keys up to 14 use UnitConverter and odd
        // keys use TextDecoder, and the pattern flips after the gap at 15.
        map.put(0L, UnitConverter.decodeString(""));
        map.put(1L, TextDecoder.decode(""));
        map.put(2L, UnitConverter.decodeString(""));
        map.put(3L, TextDecoder.decode(""));
        map.put(4L, UnitConverter.decodeString(""));
        map.put(5L, TextDecoder.decode(""));
        map.put(6L, UnitConverter.decodeString(""));
        map.put(7L, TextDecoder.decode(""));
        map.put(8L, UnitConverter.decodeString(""));
        map.put(9L, TextDecoder.decode(""));
        map.put(10L, UnitConverter.decodeString(""));
        map.put(11L, TextDecoder.decode(""));
        map.put(12L, UnitConverter.decodeString(""));
        map.put(13L, TextDecoder.decode(""));
        map.put(14L, UnitConverter.decodeString(""));
        map.put(16L, TextDecoder.decode(""));
        map.put(17L, UnitConverter.decodeString(""));
        map.put(18L, TextDecoder.decode(""));
        map.put(19L, UnitConverter.decodeString(""));
        map.put(20L, TextDecoder.decode(""));
        map.put(21L, UnitConverter.decodeString(""));
        map.put(22L, TextDecoder.decode(""));
        map.put(23L, UnitConverter.decodeString(""));
        map.put(24L, TextDecoder.decode(""));
        map.put(25L, UnitConverter.decodeString(""));
        map.put(26L, TextDecoder.decode(""));
        map.put(27L, UnitConverter.decodeString(""));
        map.put(28L, TextDecoder.decode(""));
        map.put(29L, UnitConverter.decodeString(""));
        map.put(30L, TextDecoder.decode(""));
        map.put(31L, UnitConverter.decodeString(""));

        map.put(64L, TextDecoder.decode(""));
        map.put(65L, UnitConverter.decodeString(""));
        map.put(66L, TextDecoder.decode(""));
        map.put(67L, UnitConverter.decodeString(""));
        map.put(68L, TextDecoder.decode(""));
        map.put(69L, UnitConverter.decodeString(""));
        map.put(70L, TextDecoder.decode(""));
        map.put(71L, UnitConverter.decodeString(""));
        map.put(72L, TextDecoder.decode(""));

        // Capacity equal to the entry count with load factor 1 holds every entry without a resize;
        // the copy is needed because the scratch map is cleared next, which would otherwise empty
        // codeStrings.
        Map copy = new HashMap(map.size(), 1);
        copy.putAll(map);
        codeStrings = Collections.unmodifiableMap(copy);

        map.clear();
        // Only codes 0, 2, 3, 4, 5, 30 and 64 get a value other than -2; for example, codes 3 and
        // 4 both give 4 and code 30 gives -1.
        map.put(0L, VALUE_0);
        map.put(1L, VALUE_MINUS_2);
        map.put(2L, VALUE_2);
        map.put(3L, VALUE_4);
        map.put(4L, VALUE_4);
        map.put(5L, VALUE_8);
        map.put(6L, VALUE_MINUS_2);
        map.put(7L, VALUE_MINUS_2);
        map.put(8L, VALUE_MINUS_2);
        map.put(9L, VALUE_MINUS_2);
        map.put(10L, VALUE_MINUS_2);
        map.put(11L, VALUE_MINUS_2);
        map.put(12L, VALUE_MINUS_2);
        map.put(13L, VALUE_MINUS_2);
        map.put(14L, VALUE_MINUS_2);
        map.put(16L, VALUE_MINUS_2);
        map.put(17L, VALUE_MINUS_2);
        map.put(18L, VALUE_MINUS_2);
        map.put(19L, VALUE_MINUS_2);
        map.put(20L, VALUE_MINUS_2);
        map.put(21L, VALUE_MINUS_2);
        map.put(22L, VALUE_MINUS_2);
        map.put(23L, VALUE_MINUS_2);
        map.put(24L, VALUE_MINUS_2);
        map.put(25L, VALUE_MINUS_2);
        map.put(26L, VALUE_MINUS_2);
        map.put(27L, VALUE_MINUS_2);
        map.put(28L, VALUE_MINUS_2);
        map.put(29L, VALUE_MINUS_2);
        map.put(30L, VALUE_MINUS_1);
        map.put(31L, VALUE_MINUS_2);
        map.put(64L, VALUE_8);
        map.put(65L, VALUE_MINUS_2);
        map.put(66L, VALUE_MINUS_2);
        map.put(67L, VALUE_MINUS_2);
        map.put(68L, VALUE_MINUS_2);
        map.put(69L, VALUE_MINUS_2);
        map.put(70L, VALUE_MINUS_2);
        map.put(71L, VALUE_MINUS_2);
        map.put(72L, VALUE_MINUS_2);

        copy = new HashMap(map.size(), 1);
        copy.putAll(map);
        codeIntegers = Collections.unmodifiableMap(copy);
    }

    /**
     * The long parameter boxes to Long and matches the keys directly; an absent code such as 15 or
     * 40 gets a fresh TextDecoder result rather than null.
     */
    public static String lookupString(long code) {
        String value = (String) codeStrings.get(code);
        return (value != null) ? value : TextDecoder.decode("");
    }

    public static int lookupIntCode(long code) {
        // Casting to int and back keeps only the low 32 bits, so 4294967297L (2^32 + 1) is read as
        // code 1 and yields -2, while lookupString treats that value as unknown.
        Integer value = (Integer) codeIntegers.get((long) (int) code);
        return (value == null) ? -2 : value.intValue();
    }


}
