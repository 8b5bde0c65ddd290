package unnamed;

/**
 * The state event of a {@link Binder}: the value, or whether it can be written, changed
 * for one source object.
 */
public class AbstractNode {
    /** Stands for the value of a property that cannot be read. */
    public static final Object NO_VALUE = new Object();

    private final Binder sourceProperty;
    private final Object source;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean writeableChanged;
    private final boolean writeable;

    public AbstractNode(Binder sourceProperty, Object source, boolean valueChanged, Object oldValue,
            Object newValue, boolean writeableChanged, boolean writeable) {
        this.sourceProperty = sourceProperty;
        this.source = source;
        this.valueChanged = valueChanged;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.writeableChanged = writeableChanged;
        this.writeable = writeable;
    }

    public Binder getSourceProperty() {
        return sourceProperty;
    }

    public Object getSource() {
        return source;
    }

    public boolean hasValueChanged() {
        return valueChanged;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public boolean hasWriteableChanged() {
        return writeableChanged;
    }

    public boolean isWriteable() {
        return writeable;
    }
}
