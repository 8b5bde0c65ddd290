/*
 * Turns a string into a four-character phonetic key. encode cleans the input with SoundexUtils and
 * keeps its first character. It maps each later character through a code table indexed from 'A'
 * via codeAt, writing a code only when it is not '0' and differs from the previous one. codeAt
 * also drops a code repeated across an 'H' or 'W', and unfilled positions stay '0'. resolve and
 * encodeObject both delegate to encode.
 */
package unnamed;

import solvazo.settings.RenderPreset;

/** Soundex-style phonetic encoder with a configurable code table for the letters A to Z */
public class Soundex2 implements Resolver {
    private final char[] codeTable;
    private int maxLength = 4;
    private static final char[] DEFAULT_CODES = "".toCharArray();
    public static final String DEFAULT_MAPPING = "";
    public static final Soundex2 INSTANCE = new Soundex2();
    /** uses the default code table */
    public Soundex2(){
        this.codeTable = DEFAULT_CODES;
    }
    private char[] getCodeTable(){
        return this.codeTable;
    }
    public Object encodeObject(final Object pObject) throws DecoderException {
        if (!(pObject instanceof String)) {
            throw new DecoderException(RenderPreset.unscramble((Object) ""));
        }
        return encode((String) pObject);
    }
    public void setMaxLength(final int pMaxLength){
        this.maxLength = pMaxLength;
    }
    public String encode(String pString) {
        if (pString == null) {
            return null;
        }
        // Cleaning runs before the empty check, so input that cleans to nothing comes back as an
        // empty string.
        pString = SoundexUtils.clean(pString);
        if (pString.length() == 0) {
            return pString;
        }
        char out[] = {'0','0','0','0'};
        int i = 1, count = 1;
        out[0] = pString.charAt(0);
        // The first character's code seeds last; for later codes '2', '2', '0', '2' the key
        // becomes that character plus "220", since the repeat is skipped and the '0' resets last.
        char last = codeAt(pString, 0);
        while(i < pString.length() && count < out.length) {
            char mapped = codeAt(pString, i++);
            // A 0 result skips the character without touching last, unlike '0', which is never
            // written but does reset last.
            if(mapped == 0) continue;
            if(mapped!='0' && mapped!=last)
                out[count++] = mapped;
            last = mapped;
        }
        return new String(out);
    }
    public Soundex2(final char[] pMapping) {
        this.codeTable = new char[pMapping.length];
        // The mapping is copied, so later changes to the caller's array do not reach this encoder.
        System.arraycopy(pMapping, 0, this.codeTable, 0, pMapping.length);
    }
    public Soundex2(final String pMapping) {
        this.codeTable = pMapping.toCharArray();
    }
    @Override
    public String resolve(final String pString) {
        return encode(pString);
    }
    private char codeOf(final char pChar) {
        int index = pChar - 'A';
        if (index < 0 || index >= getCodeTable().length) {
            throw new IllegalArgumentException(com.drew.metadata.nUl.j("")+pChar);
        }
        return getCodeTable()[index];
    }
    /** code of the character at pIndex, or 0 when it repeats the code before a separating 'H' or 'W' */
    private char codeAt(final String pString, final int pIndex) {
        char currentCode = codeOf(pString.charAt(pIndex));
        if (pIndex > 1 && currentCode != '0') {
            char previousChar = pString.charAt(pIndex - 1);
            if ('H' == previousChar || 'W' == previousChar) {
                char prepreviousChar = pString.charAt(pIndex - 2);
                char prepreviousCode = codeOf(prepreviousChar);
                if (prepreviousCode == currentCode || 'H' == prepreviousChar || 'W' == prepreviousChar) {
                    return 0;
                }
            }
        }
        return currentCode;
    }
    public int getMaxLength() {
        return this.maxLength;
    }
    /** compares the encodings of the two strings */
    public int difference (String one, String two) throws DecoderException {
        return SoundexUtils.difference(this, one, two);
    }
}
