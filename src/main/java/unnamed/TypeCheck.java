package unnamed;

public abstract class TypeCheck implements ValueFilter {

    /**
     * The class this matcher should match on this implementation of the value
     */
    private final Class<? extends Value> type;

    /**
     * Create the filter
     *
     * @param v The value instance to do checks against
     */
    public TypeCheck(Value v) {

        if (v == null)
            throw new RuntimeException(SerializableRecord.decodeString(""));

        this.type = v.getClass();
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer(64);

        result.append(this.getClass().getName()).append(SerializableRecord.decodeString(""));
        result.append(getDescription());
        result.append(NullOutputStream.j(""));

        return result.toString();
    }

    /**
     * Check if the given value passes this filter
     *
     * @param v The value to check, not null.
     * @return Sign.NAN if the value has another class, otherwise the result of checkInstance.
     */
    public final Sign check(Value v) {
        if (v == null)
            throw new RuntimeException(NullOutputStream.j(""));

        if (type != v.getClass())
            return Sign.NAN;

        return checkInstance(v);
    }

    public abstract String getDescription();

    public abstract Sign checkInstance(Value v);
}
