package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringRegistry
{
    
    
    public static String unscramble (Object key)
    {
        int 
        xorMask = 3 ^ 5;
        xorMask = xorMask << 4;
        xorMask = xorMask ^ 3;
        
        int
        xorMask2 = 1;
        
        String hash = (String) key;
        int posib = hash.length();
        char[] arr = new char[posib];
        // walk backwards, alternating the two masks starting with the last character
        for (int iter = posib - 1; iter >= 0; --iter)
        {
            arr[iter] = (char) (xorMask2 ^ hash.charAt(iter));
            --iter;

            if (iter < 0)
            {
                break;
            }
            arr[iter] = (char) (xorMask ^ hash.charAt(iter));
        }
        
        return new String(arr);
    }
    
    /**
     * Retrieves the string registered under the given key.
     * 
     * @param key the key of the string.
     * @return the String registered under the key, or null.
     */
    public String getByKey(int key)
    {
        return (String) registry.get(key);
    }
    
    /**
     * Registers a string value.
     * @param value String to register
     * @param key key to register it under
     */
    public void putByKey(String value, int key)
    {
        registry.put(key, value);
    }
   
    public Map registry = new HashMap(5);

    public static String decode(Object s) {
        return (String) s;
    }
}
