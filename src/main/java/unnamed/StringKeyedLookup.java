package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of {@link Resolver2} from String keys to functions,
 * backed by a {@link HashMap}.
 */
public final class StringKeyedLookup implements Resolver2 {

    /**
     * A map containing the lookup source.
     */
    private final Map<String, ExprFunction> lookup;

    /**
     * Creates the lookup table from given source data.
     *
     * @param keys       the keys of the functions
     * @param functions  the function implementations, in the same order
     *                   as the keys
     * @throws IllegalArgumentException when the arrays differ in length
     */
    public StringKeyedLookup(String[] keys, ExprFunction[] functions) {
        int keyLength = keys.length;

        if (functions.length != keyLength) {
            throw new IllegalArgumentException(Pair.decode(""));
        }

        HashMap<String, ExprFunction> functMap =
                new HashMap<>(keyLength*3/2);

        for (int n = 0; n < functions.length; n++)
            functMap.put(keys[n], functions[n]);

        lookup = functMap;
    }

    /**
     * Resolves names to implementations based on java.util.Map behavior.
     *
     * @param name the key of a function
     * @return the implementation, or {@code null} for unknown name
     */
    public ExprFunction resolve(String name) {
        return lookup.get(name);
    }
}
