package unnamed;

import java.util.Set;

/**
 * A set of strings that names can be tested against.
 */
public abstract class StringFilter {

    public static StringFilter of(final Set<String> words) {
        return words.isEmpty() ? WordList.unspecified : new StringSetValue(words);
    }


    /** Returns true if the given name matches this filter. */
    public abstract boolean matches(final String name);

    /** Returns true if this filter matches no name. */
    public abstract boolean isEmpty();

    /** Returns a description of this filter. */
    public abstract String describe();

    /** Returns true if this filter is negated. */
    public abstract boolean isNegated();

    /** Returns the intersection of this filter and the other. */
    public abstract StringFilter intersect(final StringFilter other);
}
