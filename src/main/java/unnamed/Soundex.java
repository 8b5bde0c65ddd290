/*
 * Phonetic encoder driven by a code table indexed by uppercase letter minus 'A'. soundex cleans
 * the word, keeps its first character, and appends the codes of its letters, collapsing repeats.
 * resolve and encode route to soundex, and difference delegates to SoundexUtils with this encoder.
 */
package unnamed;

public class Soundex implements Resolver {
    public char encodeChar(char c) {
        if (!Character.isLetter(c)) {
            // Non-letters map to the 0 char, which soundex treats as having no code.
            return 0;
        }
        // Use the Soundex code table:
        return codes[Character.toUpperCase(c) - 'A'];
    }

    public String resolve(String word) {
        return soundex(word);
    }

    private static final char[] EMPTY_CODES = "".toCharArray();

    public static final Soundex INSTANCE = new Soundex();

    public int difference(String s1, String s2) throws DecoderException {
        return SoundexUtils.difference(this, s1, s2);
    }

    public Object encode(Object object) throws DecoderException {
        if (!(object instanceof String)) {
            // Null and non-String arguments both throw DecoderException.
            throw new DecoderException(com.drew.lang.coN.j(""));
        }
        return soundex((String) object);
    }

    public Soundex(char[] mapping) {
        this.codes = new char[mapping.length];
        // Copies the mapping, so later changes to the caller's array do not reach this encoder.
        System.arraycopy(mapping, 0, this.codes, 0, mapping.length);
    }

    public Soundex() {
        this.codes = EMPTY_CODES;
    }

    public Soundex(String mapping) {
        this.codes = mapping.toCharArray();
    }


    public String soundex(String str) {
        if (str == null) {
            return null;
        }
        str = SoundexUtils.clean(str);
        if (str.length() == 0) {
            return str;
        }

        StringBuffer soundex = new StringBuffer();
        soundex.append(str.charAt(0));

        // Starting at '*' means the first code is never taken for a repeat; the loop begins at
        // index 0, so the first character's own code follows it, and the output length is not
        // capped.
        char lastDigit = '*';
        for (int i = 0; i < str.length(); i++) {
            char c = encodeChar(str.charAt(i));
            // skip repeated codes
            if (c != lastDigit) {
                // A 0 code is not appended but still resets lastDigit, so equal codes separated by
                // a non-letter both appear.
                if (c != 0) {
                    soundex.append(c);
                }
                lastDigit = c;
            }
        }

        return soundex.toString();
    }


    private final char[] codes;

    public static final String EMPTY_STRING = "";
}
