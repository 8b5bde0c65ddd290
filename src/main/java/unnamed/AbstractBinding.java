package unnamed;

/**
 * A binding of a property of a source object to a property of a target object, kept in step as
 * its {@link BindingMode} says: when bound the target gets the source value, then the source's
 * changes (unless read once) and, read-write, the target's changes back.
 */
public class AbstractBinding<SS, SV, TS, TV> extends TextFormatter {
    private final BindingMode mode;
    private final TS targetObject;
    private final Binder<TS, TV> targetProperty;

    public AbstractBinding(BindingMode mode, SS sourceObject, Binder<SS, SV> sourceProperty, TS targetObject,
            Binder<TS, TV> targetProperty, String name) {
        super(sourceObject, sourceProperty, targetObject, targetProperty, name);
        this.mode = mode;
        this.targetObject = targetObject;
        this.targetProperty = targetProperty;
    }

    public BindingMode getMode() {
        return mode;
    }

    @SuppressWarnings("unchecked")
    public SS getSourceObject() {
        return (SS) TextFormatter.getLength(this);
    }

    @SuppressWarnings("unchecked")
    public Binder<SS, SV> getSourceProperty() {
        return TextFormatter.getOffset(this);
    }

    public TS getTargetObject() {
        return targetObject;
    }

    public Binder<TS, TV> getTargetProperty() {
        return targetProperty;
    }

    /** The settings of a binding can be changed only while it is not bound. */
    public void checkState() {
        if (isBound()) {
            throw new IllegalStateException(getName());
        }
    }

    @Override
    public final void onStart() {
        bindImpl();
    }

    @Override
    public final void onFinish() {
        unbindImpl();
    }

    /** Called as the binding is bound: the target gets the source value. */
    public void bindImpl() {
        sourceChanged(null);
    }

    /** Called as the binding is unbound. */
    public void unbindImpl() {
    }

    @Override
    protected void sourceChanged(AbstractNode event) {
        if (event == null || mode != BindingMode.READ_ONCE) {
            super.sourceChanged(event);
        }
    }

    @Override
    protected void targetChanged(AbstractNode event) {
        if (mode == BindingMode.READ_WRITE) {
            super.targetChanged(event);
        }
    }
}
