package unnamed;

/** A {@link StringConverter} that handles upper case conversion. */
public final class CaseFactory extends StringConverter {
    /** {@inheritDoc} */
    @Override
    public Value convert(final String str) {
        return new StringValue(str.toUpperCase());
    }
}
