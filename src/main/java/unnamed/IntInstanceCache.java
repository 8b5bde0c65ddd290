package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements a cache of BitField objects keyed by int value.  It will
 * prevent an equivalent BitField instance from being created more than once.
 */
public class IntInstanceCache {

    private static Map cache = new HashMap();

    /**
     * Gets the cached BitField instance for the given primitive
     * value of the type int, creating it on first use.
     *
     * @param intValue the primitive int value
     * @return the BitField instance
     */
    public static BitField getInstance(int intValue) {
        BitField instance = (BitField) cache.get(intValue);
        if (instance == null) {
      instance = new BitField(intValue);
            cache.put(intValue,instance);
        }
        return instance;
    }
}
