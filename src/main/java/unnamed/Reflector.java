/*
 * Declares lookups of methods and fields by name on a class, plus wrapping and casting of objects,
 * for subclasses to supply.
 */
package unnamed;

public abstract class Reflector {

    public abstract Expression findMethod(SettingsBase acc, String name, Class<?> clazz, Class<?> paramTypes[]);
    public abstract CachedValue findField(SettingsBase acc, String name, Class<?> clazz);
    public abstract CachedValue wrapAs(Object obj, Class<?> clazz);
    public abstract Object castTo(Object obj, Class<?> clazz);

    /**
     * Walks backwards from the last character. For four characters, indices 3 and 1 are XORed with
     * the key in i, and indices 2 and 0 with the other key.
     */
    public static String xorDecode(Object encoded) {
        Object obj = encoded;
        String s = (String) obj;
        char[] ac = new char[s.length()];
        int i = 5 << 4 ^ (3 << 2 ^ 1);
        for (int j = ac.length - 1; j >= 0; j--) {
            ac[j] = (char) (s.charAt(j--) ^ i);
            if (j < 0) {
                break;
            }
            ac[j] = (char) (s.charAt(j) ^ (2 << 3 ^ 4));
        }

        return new String(ac);
    }
}
