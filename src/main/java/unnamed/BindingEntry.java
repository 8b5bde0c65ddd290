package unnamed;

/**
 * A column of a list or table binding: the binder that reads each row's object for it and the binder
 * that the value is shown through, read one way, with no null or unreadable values of its own.
 */
public class BindingEntry extends AbstractBinding implements Column {
    protected int column;

    @SuppressWarnings("unchecked")
    public BindingEntry(int column, Binder columnSource, Binder columnTarget, String name) {
        super(BindingMode.READ, null, columnSource, null, columnTarget, name);
        this.column = column;
    }

    public Object getKey() {
        return getSourceProperty();
    }

    public Object getLimit() {
        return getTargetProperty();
    }

    public Object getStart() {
        return null;
    }

    public Object getSeed() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }

    public Object getFlag() {
        return null;
    }

    public int getValue() {
        return column;
    }
}
