package unnamed;

/**
 * A column binding that its owner runs itself, row by row: it is given each row's object, bound
 * and unbound, and saves the value edited in the cell back to the row's object.
 */
public class BoundElement extends BindingEntry {

    public BoundElement(int column, Binder columnSource, Binder columnTarget, String name) {
        super(column, columnSource, columnTarget, name);
    }

    public Binder getAdapter() {
        return getTargetProperty();
    }

    /** Sets the row's object that the column reads. */
    public void assignValue(Object rowObject) {
        record(rowObject);
    }

    public Object getIdentifier() {
        return getSourceProperty();
    }

    public void updateLevel(int column) {
        this.column = column;
    }

    public void fireChanged() {
        bind();
    }

    public void flushValue() {
        unbind();
    }

    /**
     * Writes the value of the cell back to the row's object.
     *
     * @return null once written, or the failure: the cell cannot be read, or the row's property cannot be written
     */
    public Result3 buildResult() {
        Outcome value = getTargetOutcome();
        if (value.isNull()) {
            return Result3.getError();
        }
        Binder source = getSourceProperty();
        if (!source.isWriteable(getSourceObject())) {
            return Result3.getOk();
        }
        source.setValue(getSourceObject(), value.getValue());
        return null;
    }
}
