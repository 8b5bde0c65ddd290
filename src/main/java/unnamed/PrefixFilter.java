package unnamed;

/**
  * The Class PrefixFilter.
  */
public class PrefixFilter extends AbstractLabeledValue {

    /**
     * Instantiates a new prefix filter.
     *
     * @param prefix the prefix
     */
    public PrefixFilter(String prefix) {
        super(prefix);
    }

    /**
     * Creates a filter for the given prefix.
     *
     * @param prefix the prefix
     * @return the filter
     */
    @MethodMarker
    public static Matcher3<String> create(String prefix) {
        return new PrefixFilter(prefix);
    }

    /**
     * Apply.
     *
     * @param input the input
     * @return true, if the input starts with the prefix
     */
    @Override
    public boolean matches(String input) {
        return input.startsWith(name);
    }

    @Override
    public String getLabel() {
        return TextDecoder.decode("");
    }

}
