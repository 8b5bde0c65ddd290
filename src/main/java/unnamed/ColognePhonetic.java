package unnamed;

import java.util.Locale;

/**
 * Phonetic encoding of words into digit codes.
 */
public class ColognePhonetic implements Resolver {

    // Pairs of (character, replacement) for characters above 'Z'
    private static final char[][] replacements = new char[][] {};

    /**
     * Converts the string to upper case and replaces characters above 'Z'
     * using the replacement table.
     * 
     * @param str
     *            The String to normalize.
     * @return The normalized String.
     */
    private String normalizeUmlauts(String str) {
        str = str.toUpperCase(Locale.GERMAN);
        final char[] input = str.toCharArray();
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 'Z') {
                for (final char[] replacement : replacements) {
                    if (input[i] == replacement[0]) {
                        input[i] = replacement[1];
                        break;
                    }
                }
            }
        }
        return new String(input);
    }

    public boolean isEncodedEqual(final String str1, final String str2) {
        return encodeWord(str1).equals(encodeWord(str2));
    }

    /**
     * Encodes an Object, which must be a String.
     * 
     * @param pObject
     *            Object to encode
     * @return The code of the String supplied.
     * @throws DecoderException
     *             if the parameter supplied is not of type java.lang.String
     */
    public Object decodeString(final Object pObject) throws DecoderException {
        if (!(pObject instanceof String)) {
            throw new DecoderException(
                    MessageText.decode("")
                            + String.class.getName()
                            + Symbol.decode("")
                            + pObject.getClass().getName() + "");
        }
        return resolve((String) pObject);
    }

    /**
     * Tests whether the given char (arg 2) is in the array of chars (arg 1)
     * given.
     * 
     * @param arr
     *            The char[] of chars to search in.
     * @param chr
     *            The char to check for in the char[] array.
     * @return true if the char is in the given char[] array, false
     *         otherwise.
     */
    private static boolean containsChar(final char[] arr, final char chr) {
        for (final char element : arr) {
            if (element == chr) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes a word character by character, looking at the previous and the
     * next character.
     * 
     * @param pWord
     *            The word to encode.
     * @return The encoded String.
     */
    public String encodeWord(String pWord) {
        String word;
        if (pWord == null) {
            return null;
        }

        word = normalizeUmlauts(pWord);

        char lastChar = '-';
        // '/' marks that no code has been produced yet
        char lastCode = '/';

        final PhoneticOutput bf = new PhoneticOutput(this, word.length() * 2);
        final PhoneticInput buffer = new PhoneticInput(this, word.toCharArray());
        char chr;
        char code;
        char chrAfter;
        for (int ix = buffer.remaining(); ix > 0;) {

            chr = buffer.takeNext();

            if ((ix = buffer.remaining()) > 0) {
                chrAfter = buffer.peekNext();
            } else {
                chrAfter = '-';
            }

            if (containsChar(new char[] {}, chr)) {
                code = '0';
            } else if (chr == 'H' || chr < 'A' || chr > 'Z') {
                // H and everything outside A-Z
                if (lastCode == '/') {
                    continue;
                }
                code = '-';
            } else if (chr == 'B' || (chr == 'P' && chrAfter != 'H')) {
                code = '1';
            } else if ((chr == 'D' || chr == 'T')
                    && !containsChar(new char[] {}, chrAfter)) {
                code = '2';
            } else if (containsChar(new char[] {}, chr)) {
                code = '3';
            } else if (containsChar(new char[] {}, chr)) {
                code = '4';
            } else if (chr == 'X'
                    && !containsChar(new char[] {}, lastChar)) {
                code = '4';
                buffer.pushBack('S');
                ix++;
            } else if (chr == 'S' || chr == 'Z') {
                code = '8';
            } else if (chr == 'C') {
                if (lastCode == '/') {
                    if (containsChar(new char[] {}, chrAfter)) {
                        code = '4';
                    } else {
                        code = '8';
                    }
                } else if (containsChar(new char[] {}, lastChar)
                        || !containsChar(new char[] {}, chrAfter)) {
                    code = '8';
                } else {
                    code = '4';
                }
            } else if (containsChar(new char[] {}, chr)) {
                code = '8';
            } else if (chr == 'R') {
                code = '7';
            } else if (chr == 'L') {
                code = '5';
            } else if (chr == 'M' || chr == 'N') {
                code = '6';
            } else {
                code = chr;
            }

            if (code != '-' && (lastCode != code && (code != '0' || lastCode == '/')
                    || code < '0' || code > '8')) {
                bf.put(code);
            }

            lastChar = chr;
            lastCode = code;
        }
        return bf.toString();
    }

    /**
     * Encodes a String.
     * 
     * @param pWord
     *            a String object to encode
     * @return The code of the String supplied.
     */
    public String resolve(String pWord) {
        return encodeWord(pWord);
    }
}
