/*
 * Holds a named, coded table of per-character integer weights, loaded from Properties and used to
 * total the weights of a string. load reads three properties whose keys are built from the table
 * name, splits the character and weight lists, pairs them by position and fills the map through
 * setWeight. getWeight falls back to the entry for 'W' when a character has none, and sumWeights
 * adds getWeight over every character, so sums depend on 'W' being present.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class CharWeightTable {

    private String name;
    private int code;

    /**
     * Keyed by boxed character; setting the same character twice keeps the last weight.
     */
    private final Map<Character, Integer> weights = new HashMap<>();

    public int getCode() {
        return code;
    }

    public static String codeKey( String name ) {
        return Messages2.decodeString("") + name + AbstractImageFilter.decodeString("");
    }

    public void setWeight( char c, int weight ) {
        weights.put(new Character(c), weight);
    }

    public int getWeight( char c ) {

        Character key = new Character(c);

        Integer value = weights.get(key);

        /*
         * Unknown characters fall back to the weight of 'W'.
         */
        if(null == value && c != 'W')
            return getWeight('W');

        // If neither the character nor 'W' has an entry, value is null and unboxing it throws
        // NullPointerException; a missing 'W' itself ends up here too.
        return value;
    }

    /**
     * Pairs the arrays by index and walks chars.length: a shorter weights array throws
     * ArrayIndexOutOfBoundsException, and extra weights are ignored.
     */
    public void setWeights( char[] chars, int[] weights ) {
        for ( int i = 0; i < chars.length; i++ ) {
            char c = chars[i];
            int weight = weights[i];
            setWeight(c, weight);
        }
    }

    public static String weightsKey( String name ) {
        return Messages2.decodeString("") + name + AbstractImageFilter.decodeString("");
    }

    public CharWeightTable( final String name, final int code ) {
        this.name = name;
        this.code = code;
    }

    /**
     * Splits on any character of the delimiter using StringTokenizer, which drops empty tokens,
     * and trims each token; count -1 means no limit. With a limit, the last slot takes all
     * remaining tokens rejoined with the delimiter: "a,b,c,d" with "," and count 2 gives ["a",
     * "b,c,d"].
     */
    private static String[] split( String input, String delimiter, int count ) {

        StringTokenizer tokenizer = new StringTokenizer(input, delimiter);
        int size = tokenizer.countTokens();

        /*
         * Now, it's serious acrobatics here, to make it assemble the tail
         * of this string preserving of it's original meaning.
         */
        if(count != -1 && size > count) size = count;

        String[] item = new String[size];
        int index = 0;

        while(tokenizer.hasMoreTokens()) {

            if(count != -1 && (index == size - 1)) {
                // Here size - index is always 1, so the capacity is just input length divided by
                // size, an estimate that the buffer grows past if needed.
                StringBuffer buf = new StringBuffer(input.length() * (size - index) / size);
                while(tokenizer.hasMoreTokens()) {
                    String token = tokenizer.nextToken();
                    buf.append(token);
                    if(tokenizer.hasMoreTokens()) {
                        buf.append(delimiter);
                    }
                }

                item[index] = buf.toString().trim();
                break;
            }

            String token = tokenizer.nextToken();

            item[index] = token.trim();
            index ++;
        }

        return item;
    }

    /**
     * An empty string sums to 0, unknown characters count as 'W', and a very large total wraps
     * around as int overflow without any error.
     */
    public int sumWeights( String original ) {
        int sum = 0;
        for ( int i = 0; i < original.length(); i++ ) {
            char c = original.charAt(i);
            sum += getWeight(c);
        }
        return sum;
    }

    /**
     * All three properties must exist, or an IllegalArgumentException naming the table is thrown,
     * and the code text must parse as an int. Weights come from the nameKey property and
     * characters from the weightsKey property.
     */
    public static CharWeightTable load( final String name, final Properties properties ) {

        String codeText = properties.getProperty(codeKey(name));
        String digitsText = properties.getProperty(nameKey(name));
        String charsText = properties.getProperty(weightsKey(name));

        if(null == codeText || null == digitsText || null == charsText)
            throw new IllegalArgumentException(Messages2.decodeString("") + name + AbstractImageFilter.decodeString(""));

        int code = Integer.parseInt(codeText);

        final CharWeightTable table = new CharWeightTable(name, code);

        String[] chars = split(charsText, "", -1);
        String[] digits = split(digitsText, "", -1);

        // The two lists must have equal length, which also keeps the loop below within bounds on
        // chars.
        if(chars.length != digits.length)
            throw new RuntimeException(Messages2.decodeString("") + name);

        for ( int i = 0; i < digits.length; i++ ) {
            // An empty character token is skipped; otherwise only its first character is used, so
            // tokens "A" and "7" map 'A' to 7.
            if(chars[i].length() == 0) continue;
            char c = chars[i].charAt(0);
            int w = Integer.parseInt(digits[i]);
            table.setWeight(c, w);
        }

        return table;
    }

    public static String nameKey( String name ) {
        return Messages2.decodeString("") + name + AbstractImageFilter.decodeString("");
    }

    public String getName() {
        return name;
    }

}
