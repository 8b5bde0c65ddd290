package unnamed;

import java.lang.reflect.Method;

/** Lookup method by name. */
public abstract class MethodLookup
{
    public abstract Method findMethod(String name, String signature);

    /** Decodes a string whose characters were XOR-ed alternately with two masks, starting from the end. */
    public static String decodeString(Object encoded_text)
    {
        String encoded = ((String)encoded_text);
        char[] temp = new char[encoded.length()];
        int upper_mask = (5 << 4) ^ ((2 << 2) ^ 1);
        int lower_mask = (3 << 3) ^ (3 ^ 5);
        for(int i = temp.length - 1; i >= 0; --i){
            temp[i] = (char)(encoded.charAt(i--) ^ lower_mask);
            if(i < 0){
                break;
            }
            temp[i] = (char)(encoded.charAt(i) ^ upper_mask);
        }
        return new String(temp);
    }
}
