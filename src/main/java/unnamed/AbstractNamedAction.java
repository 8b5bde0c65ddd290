package unnamed;

/**
 * An action that has a name.
 *
 * @param <T> The parameterized type
 */
public abstract class AbstractNamedAction<T> extends AbstractOutput<T> {

    private final String name;

    public final void describeTo(MessageBuilder output) {
        output.withText(name);
    }

    public AbstractNamedAction(String name) {
        if (name == null)
            throw new IllegalArgumentException(UnitConverter.decodeString(""));
        this.name = name;
    }
}
