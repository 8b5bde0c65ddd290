package unnamed;

/**
 * A matcher of values of one type that explains a mismatch while it tests: the runtime
 * type of a value is checked before it is passed on to {@link #matchesSafely}.
 *
 * @param <T> the type of the values matched
 */
public abstract class TypedMatcher<T> extends AbstractOutput<T> {

    private static final ArgStrings TYPE_FINDER = new ArgStrings("matchesSafely", 2, 0);

    private final Class<?> expectedType;

    /**
     * @param typeFinder resolves the matched type from the subclass
     */
    protected TypedMatcher(ArgStrings typeFinder) {
        this.expectedType = typeFinder.resolveType(getClass());
    }

    /**
     * @param expectedType the type of the values matched
     */
    protected TypedMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    /** Resolves the matched type from the parameter of the subclass' {@code matchesSafely}. */
    protected TypedMatcher() {
        this(TYPE_FINDER);
    }

    /**
     * Tests a value already known to be of the matched type and not {@code null}.
     *
     * @param item the value to test
     * @param mismatch where to explain a mismatch
     * @return true if the value matches
     */
    public abstract boolean matchesSafely(T item, MessageBuilder mismatch);

    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        return item != null && expectedType.isInstance(item)
                && matchesSafely((T) item, MessageBuilder.EMPTY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void writeTo(Object item, MessageBuilder mismatch) {
        if (item == null || !expectedType.isInstance(item)) {
            super.writeTo(item, mismatch);
        } else {
            matchesSafely((T) item, mismatch);
        }
    }
}
