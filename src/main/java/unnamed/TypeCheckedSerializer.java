package unnamed;

/**
 * Base class for handlers of a single type: the runtime type of a value is
 * checked before it is passed on to the typed methods.
 *
 * @param <T> The type of the values handled by this class
 */
public abstract class TypeCheckedSerializer<T> extends AbstractOutput<T> {

    /** The type of the values handled by this object */
    private final Class<?> type;

    private static final ArgStrings DEFAULT_SPEC =
            new ArgStrings(EmptyMessages.decode(""), 1, 0);

    /**
     * Creates a new <code>TypeCheckedSerializer</code> instance whose type
     * is resolved from the subclass with the default spec.
     */
    public TypeCheckedSerializer() {
        this(DEFAULT_SPEC);
    }

    /**
     * Creates a new <code>TypeCheckedSerializer</code> instance whose type
     * is resolved from the subclass with the given spec.
     *
     * @param formatSpec The spec used to resolve the type
     */
    public TypeCheckedSerializer(final ArgStrings formatSpec) {
        this.type = formatSpec.resolveType(this.getClass());
    }

    /**
     * Creates a new <code>TypeCheckedSerializer</code> instance.
     *
     * @param type The type of the values handled
     */
    public TypeCheckedSerializer(final Class<?> type) {
        this.type = type;
    }

    /**
     * Returns true if the value is not {@code null}, is of the handled type
     * and is accepted by {@link #isValidValue(Object)}.
     *
     * @param value the value to test.
     *
     * @return true if the value is accepted
     */
    public final boolean matches(final Object value) {
        return value != null && this.type.isInstance(value) && isValidValue((T) value);
    }

    /**
     * Checks a value that is already known to be of the handled type.
     *
     * @param value the value to test (this is guaranteed to not be {@code null}).
     *
     * @return true if the value is accepted
     */
    public abstract boolean isValidValue(final T value);

    /** Writes a value of the handled type; by default through the base class. */
    public void writeNonNull(final T value,
            final MessageBuilder out) {
        super.writeTo(value, out);
    }

    /**
     * Writes {@code null} through the base class, reports a value of the wrong type,
     * and passes any other value to {@link #writeNonNull(Object, MessageBuilder)}.
     */
    @Override
    public final void writeTo(final Object value, final MessageBuilder out) {
        if (value == null) {
            super.writeTo(value, out);
        }
        else if (!this.type.isInstance(value)) {
            out.withText(AttrNameDecoder.decode((Object) ""))
                    .withText(value.getClass().getName()).withText(EmptyMessages.decode("")).withObject(value)
                    .withText(AttrNameDecoder.decode((Object) ""));
        }
        else {
            writeNonNull((T) value, out);
        }
    }

}
