package unnamed;

import java.util.Collection;

/**
 * Interface defining an API to lookup string values for a given string key.
 */
public interface StringLookup {
    /**
     * Checks whether there is a value object associated with the given key.
     * 
     * @param key the key to be looked up
     * @return a flag whether a value for the given key exists
     */
    boolean hasEntry(String key);

    /**
     * Returns a collection with all keys known to this lookup object.
     * 
     * @return a collection with all keys for which values exist
     */
    Collection<String> getNames();

    public static String decode(Object s) {
        return (String) s;
    }
}
