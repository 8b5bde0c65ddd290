/*
 * A fluent column builder bound to a DataTableBinding, holding an optional type, label, visibility
 * and value. The private constructor creates an ElementAdapter for the owner and then links that
 * adapter back to this builder. The public static pass-throughs let other classes reach the
 * private setters and the inherited level, update, flush and layout operations. The setters check
 * with the owner first and then store the new setting.
 */
package unnamed;

public final class ElementBuilder extends BoundElement
{
    private Class<?> type;
    /**
     * Columns start visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private String label;
    public final DataTableBinding owner;
    private boolean flag;
    private Object value;
    
    /**
     * Each static helper simply calls the matching private method on the given instance.
     */
    public static void applyLevel(final ElementBuilder holder, final int level) {
        holder.setLevel(level);
    }
    
    public static Result3 resolveLayout(final ElementBuilder c) {
        return c.computeLayout();
    }
    
    public static Object readValue(final ElementBuilder c) {
        return c.value;
    }
    
    private ElementBuilder(final DataTableBinding owner, final int level, final Binder odc, final String name) {
        // The adapter is created with null here because this builder doesn't exist until super
        // returns. It is attached right after.
        super(level, odc, new ElementAdapter(owner, null), name);
        this.owner = owner;
        ElementAdapter.attach((ElementAdapter)this.getAdapter(), this);
    }
    
    /**
     * Stores only the local field that readValue returns.
     */
    private void setValue(final Object v) {
        this.value = v;
    }
    
    /**
     * Goes through the inherited assignValue rather than the local field that setValue uses.
     */
    private void storeValue(final Object v) {
        this.assignValue(v);
    }
    
    public static Class readType(final ElementBuilder c) {
        return c.type;
    }
    
    /**
     * Without a label, the identifier's text is used as the label.
     */
    public String getLabel() {
        return (this.label == null) ? this.getIdentifier().toString() : this.label;
    }
    
    public static void refresh(final ElementBuilder closure) {
        closure.pushUpdate();
    }
    
    private void setLevel(final int level) {
        this.updateLevel(level);
    }
    
    /**
     * An unset type is reported as Object.class, never null.
     */
    public Class<?> getType() {
        return (this.type == null) ? Object.class : this.type;
    }
    
    private void pushUpdate() {
        this.fireChanged();
    }
    
    public static void applyValue(final ElementBuilder holder, final Object value) {
        holder.setValue(value);
    }
    
    private void flush() {
        this.flushValue();
    }
    
    public static void commit(final ElementBuilder closure) {
        closure.flush();
    }
    
    public ElementBuilder setVisible(final boolean visible) {
        this.visible = visible;
        return this;
    }
    
    public static void writeValue(final ElementBuilder holder, final Object value) {
        holder.storeValue(value);
    }
    
    private Result3 computeLayout() {
        return this.buildResult();
    }
    
    public ElementBuilder setType(final Class<?> type) {
        // The owner check runs first, so if it throws, the type stays unchanged.
        DataTableBinding.validateState(this.owner);
        this.type = type;
        return this;
    }
    
    public ElementBuilder setLabel(final String label) {
        // The owner's columns are synced before the label changes, so the label is left as it was
        // if syncColumns throws.
        DataTableBinding.syncColumns(this.owner);
        this.label = label;
        return this;
    }
    
    /**
     * The marker is not used; it only selects this public constructor.
     */
    public ElementBuilder(final DataTableBinding owner, final int level, final Binder odc, final String name, final AccessToken marker) {
        this(owner, level, odc, name);
    }
    
    public boolean isVisible() {
        return this.visible;
    }
}
