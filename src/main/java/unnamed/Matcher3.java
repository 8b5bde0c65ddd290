package unnamed;

/**
 * A condition on values that can describe itself and explain why a value fails it.
 * Implementations extend {@link AbstractOutput}.
 *
 * @param <T> the type of the values matched
 */
public interface Matcher3<T> extends Listener {

    /**
     * @param item the value to test
     * @return true if the value meets the condition
     */
    boolean matches(Object item);

    /**
     * Writes why the value fails the condition.
     *
     * @param item the value that failed
     * @param mismatch the builder to write to
     */
    void writeTo(Object item, MessageBuilder mismatch);

    /**
     * Writes a description of the condition.
     *
     * @param description the builder to write to
     */
    void describeTo(MessageBuilder description);

    @Override
    default void onEvent(MessageBuilder out) {
        describeTo(out);
    }
}
