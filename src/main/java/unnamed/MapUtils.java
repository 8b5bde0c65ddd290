package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {

    /**
     * creates a (shallow) cloned map (just of the top level map structure).
     * 
     * @param <K>
     *            the key type
     * @param <V>
     *            the value type
     * @param theMap
     *            a map to add all elements of
     * 
     * @return new obj where the units are the same object but the map is a
     *         different instance. if the object passed is null, then null is returned
     */
    public static <K, V> Map<K, V> copyMap(final Map<K, V> theMap) {
        if (theMap == null) {
            return null;
        }
        final Map<K, V> newMap = new HashMap<K, V>();
        newMap.putAll(theMap);
        return newMap;
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys,
     * starting from the last character.
     * @param str the encoded string
     */
    public static String decodeString(final Object str){
        String s = (String) str;
        int len = s.length();
        char c[] = new char[len];
        int otherKey = (3 ^ 5) << 4 ^ 1;
        int lastKey = 1;
        int i = len - 1;
        while (i >= 0) {
            c[i] = (char) (s.charAt(i) ^ lastKey);
            i--;
            if (i < 0) {
                break;
            }
            c[i] = (char) (s.charAt(i) ^ otherKey);
            i--;
        }
        return new String(c);
    }

    /**
     * returns a new map with the keys prefixed with a particular string. 
     * each key will be converted into a string and then prefixed with the 
     * prefix string in the format of "newKey = prefix + '.' + oldKey.toString()".
     * @param theMap the map to use for the prefix
     * @param prefix the string in which to prefix each key in the new map
     * @return the new Map (K = string, V = object)
     */
    public static <K, V> Map<String, V> prefixKeys(final Map<K, V> theMap, final String prefix) {
        if (theMap == null) {
            return null;
        }
        final Map<String, V> newMap = new HashMap<String, V>();
        Iterator<Map.Entry<K, V>> entries = theMap.entrySet().iterator();
        while (entries.hasNext()) {
            final Map.Entry<K, V> entry = entries.next();
            final Object oldKey = entry.getKey();
            final Object value = entry.getValue();
            newMap.put(prefix + '.' + oldKey.toString(), (V)value);
        }
        return newMap;
    }

    /**
     * returns a new map that contains all of the entries of both input maps.
     * @param a1 first map
     * @param a2 second map
     * @return new map that has all of the entries of the two passed maps added into it.
     */
    public static <K, V> Map<K, V> mergeMaps(Map<K, V> a1, Map<K, V> a2) {
        Map<K, V> newMap = null;
        if (a1 == null || a1.size() == 0) {
            newMap = copyMap(a2);
        } else if (a2 == null || a2.size() == 0) {
            newMap = copyMap(a1);
        } else {
            newMap = copyMap(a1);
            newMap.putAll(a2);
        }
        return newMap;
    }

}
