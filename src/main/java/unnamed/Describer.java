package unnamed;

/**
 * Writes descriptions into a string; and renders the tokens of an expression as text.
 */
public class Describer extends AbstractFormatter2 {

    private final StringBuilder out = new StringBuilder();

    /**
     * @return the description of the value
     */
    public static String describe(Listener value) {
        return new Describer().withListener(value).toString();
    }

    /**
     * @return the text of the tokens, read against the context's names and tables
     */
    public static String describe(Context context, Node2[] nodes) {
        return RpnEvaluator.evaluate(SymbolTableFacade.wrap(context), nodes);
    }

    @Override
    public MessageBuilder withListener(Listener listener) {
        return withNul(listener);
    }

    @Override
    public void writeChar(char ch) {
        out.append(ch);
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
