package unnamed;

/**
 * Evaluates values against the context it was made for.
 */
public class ValueBridge {

    private final Context context;

    public ValueBridge(Context context) {
        this.context = context;
    }
}
