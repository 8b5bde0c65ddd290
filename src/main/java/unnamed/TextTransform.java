/*
 * A base for typed transforms that also holds a static text decoder.
 */
package unnamed;

public abstract class TextTransform<T>
{

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeText(Object ev) {
            String enc = (String)ev;
            int spareKey = (3 ^ 5) << 4 ^ 1;
            int length = enc.length();
            char[] res = new char[length];
            int oddKey = 4 << 4 ^ (3 ^ 5) << 1;
            int evenKey = 4 << 4 ^ 1;
            // Characters are paired counting from the end, so in an odd-length string the first
            // character gets evenKey. XOR undoes itself, so the same routine also encodes. A
            // non-String argument throws ClassCastException.
            for (int i = length - 1; i >= 0; ){
                    res[i] = (char)(enc.charAt(i) ^ evenKey);
                    i--;
                    if (i < 0){
                            break;
                    }
                    res[i] = (char)(enc.charAt(i) ^ oddKey);
                    i--;
            }
         return new String(res);
       }

	/**
	 * Turns one event of type T into a SuccessValue.
	 */
	public abstract SuccessValue transform(T event);
}
