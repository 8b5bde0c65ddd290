package unnamed;

/**
 * The binder of a table cell that a column binding shows its value through: while the column
 * binding is bound, its value is the object being edited in the cell.
 */
public final class ElementAdapter extends Binder {
    public final DataTableBinding owner;
    private ElementBuilder column;

    public ElementAdapter(DataTableBinding owner, Object unused) {
        this.owner = owner;
    }

    public static void attach(ElementAdapter adapter, ElementBuilder column) {
        adapter.column = column;
    }

    @Override
    public Class getValueType(Object source) {
        return column.getType();
    }

    @Override
    public Object getValue(Object source) {
        if (!column.isBound()) {
            throw new UnsupportedOperationException();
        }
        return ElementBuilder.readValue(column);
    }

    @Override
    public void setValue(Object source, Object value) {
        ElementBuilder.applyValue(column, value);
    }

    @Override
    public boolean isReadable(Object source) {
        return column.isBound();
    }

    @Override
    public boolean isWriteable(Object source) {
        return true;
    }

    @Override
    public void addListener(Object source, Listener3 listener) {
    }

    @Override
    public void removeListener(Object source, Listener3 listener) {
    }

    @Override
    public Listener3[] getListeners(Object source) {
        return new Listener3[0];
    }
}
