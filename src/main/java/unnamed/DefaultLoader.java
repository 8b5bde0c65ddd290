/*
 * Asks the wrapped resolvers in the given order; the first non-null function wins, and null means
 * none knew the name.
 */
package unnamed;

/**
 * Finds a function by name in several places, in turn.
 */
public final class DefaultLoader implements Resolver2 {

    private final Resolver2[] finders;

    public DefaultLoader(Resolver2... finders) {
        // Cloned so a later change to the caller's array cannot alter the search.
        this.finders = finders.clone();
    }

    @Override
    public ExprFunction resolve(String name) {
        for (Resolver2 finder : finders) {
            ExprFunction function = finder.resolve(name);
            if (function != null) {
                return function;
            }
        }
        return null;
    }
}
