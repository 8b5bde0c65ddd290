/*
 * Matches a target by pulling a value out of it with the subclass's extract method and testing
 * that value with the wrapped predicate. On a mismatch it writes its description, then the
 * predicate's own account of that value. describeTo writes the name, then the predicate.
 */
package unnamed;

/**
 * A Matcher that extracts a value, and compares it to a given condition.
 */
public abstract class ValueMatcher<T, U> extends TypedMatcher<T> {

    private static final ArgStrings DESCRIPTOR = new ArgStrings(
            RandomPicker.decode(""), 1, 0);

    private final Matcher3<? super U> predicate;
    private final String description;
    private final String name;

    public ValueMatcher(Matcher3<? super U> predicate,
            String name, String description) {
        super(DESCRIPTOR);
        this.predicate = predicate;
        this.name = name;
        this.description = description;
    }

    public abstract U extract(T target);

    public final void describeTo(MessageBuilder o) {
        o.withText(name)
                .withText(Utf8Transcoder.decode(""))
                .withListener(predicate);
    }

    @Override
    public boolean matchesSafely(T target, MessageBuilder mismatch) {
        U value = extract(target);
        if(!predicate.matches(value)) {
            mismatch.withText(description).withText(RandomPicker.decode(""));
            predicate.writeTo(value, mismatch);
            return false;
        }
        return true;
    }
}
