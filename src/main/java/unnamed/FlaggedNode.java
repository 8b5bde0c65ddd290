/*
 * Node that adds an observable list and a boolean flag to AbstractNode. The eight-argument
 * constructor forwards to the nine-argument one with the flag set to false.
 */
package unnamed;

public class FlaggedNode extends AbstractNode {
    /**
     * Set only by the constructor and never changed afterwards, because the class has no setter.
     */
    private boolean flagged;
    public final ObservableListProperty items;

    public FlaggedNode(ObservableListProperty observableList, Binder binder, Object key, boolean nullable, Object defaultValue,
            Object value, boolean visible, boolean enabled) {
        this(observableList, binder, key, nullable, defaultValue, value, visible, enabled, false);
    }

    public FlaggedNode(ObservableListProperty observableList, Binder binder, Object alias, boolean managed, Object originalValue,
            Object current, boolean enabled, boolean t, boolean flag) {
        super(binder, alias, managed, originalValue, current, enabled, t);
        this.items = observableList;
        this.flagged = flag;
    }

    /**
     * @return flag
     */
    public boolean isFlagged() {
        return flagged;
    }
}
