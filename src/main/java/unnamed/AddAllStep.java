package unnamed;

/**
 * Selector step that adds all entries of its context.
 */
public class AddAllStep extends BaseSelector {

    /**
     * @param context the context where this step is used.
     */
    public AddAllStep(final Context context) {
        super(context);
    }

    @Override
    public BaseSelector execute() {

        // (Re)initialise the result list
        initialize();

        results.addAll(context.getAll());

        return this;
    }
}
