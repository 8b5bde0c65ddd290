package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A binding of a property of a source object to a property of a target object: it reads the
 * source value for the target, with the values given for a null or an unreadable source, and
 * while bound it listens to both properties.
 */
public abstract class TextFormatter implements NamedNode {

    private Object sourceObject;
    private Binder sourceProperty;
    private Object targetObject;
    private Binder targetProperty;
    private final String name;
    private Object sourceNullValue;
    private Object targetNullValue;
    private Object sourceUnreadableValue;
    private boolean sourceUnreadableValueSet;
    private boolean bound;
    private boolean ignoreChange;
    private ChangeHandler handler;
    private final List<Child2> listeners = new ArrayList<Child2>();

    protected TextFormatter(Object sourceObject, Object sourceProperty, Object targetObject,
            Object targetProperty, String name) {
        this.sourceObject = sourceObject;
        this.sourceProperty = (Binder) sourceProperty;
        this.targetObject = targetObject;
        this.targetProperty = (Binder) targetProperty;
        this.name = name;
    }

    /** Called when the binding is bound. */
    public abstract void onStart();

    /** Called when the binding is unbound. */
    public abstract void onFinish();

    public final String getName() {
        return name;
    }

    public final boolean isBound() {
        return bound;
    }

    public final boolean isPrimary() {
        return bound;
    }

    /** @return false: the binding is bound and unbound by its own calls */
    public boolean isAttached() {
        return false;
    }

    public final void attach(Child2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public final void detach(Child2 listener) {
        listeners.remove(listener);
    }

    public final void shutdown() {
        bind();
    }

    public final void destroy() {
        unbind();
    }

    private void checkUnbound() {
        if (bound) {
            throw new IllegalStateException();
        }
    }

    /** Sets the property read from the source object. */
    public final void setKey(Object sourceProperty) {
        checkUnbound();
        this.sourceProperty = (Binder) sourceProperty;
    }

    /** Sets the property the value is shown through. */
    public final void setLimit(Object targetProperty) {
        checkUnbound();
        this.targetProperty = (Binder) targetProperty;
    }

    /** Sets the source object. */
    public final void record(Object sourceObject) {
        checkUnbound();
        this.sourceObject = sourceObject;
    }

    /** Sets the value given to the source where the target value is null. */
    public final void setStart(Object sourceNullValue) {
        checkUnbound();
        this.sourceNullValue = sourceNullValue;
    }

    /** Sets the value given to the target where the source value is null. */
    public final void setSeed(Object targetNullValue) {
        checkUnbound();
        this.targetNullValue = targetNullValue;
    }

    /** Sets the value given to the target where the source property cannot be read. */
    public final void replayFrom(Object sourceUnreadableValue) {
        checkUnbound();
        this.sourceUnreadableValue = sourceUnreadableValue;
        this.sourceUnreadableValueSet = true;
    }

    /** Gives no value to the target where the source property cannot be read. */
    public final void replayAll() {
        checkUnbound();
        this.sourceUnreadableValue = null;
        this.sourceUnreadableValueSet = false;
    }

    /**
     * Reads the source value for the target.
     *
     * @return the value, or a null outcome where the source property cannot be read and no
     *         value is given for that case
     */
    public final Outcome getOutcome() {
        if (sourceProperty != null && sourceProperty.isReadable(sourceObject)) {
            Object value = sourceProperty.getValue(sourceObject);
            return outcome(false, value == null ? targetNullValue : value);
        }
        if (sourceUnreadableValueSet) {
            return outcome(false, sourceUnreadableValue);
        }
        return outcome(true, null);
    }

    /**
     * Reads the target value for the source.
     *
     * @return the value, or a null outcome where the target property cannot be read
     */
    public final Outcome getTargetOutcome() {
        if (targetProperty != null && targetProperty.isReadable(targetObject)) {
            Object value = targetProperty.getValue(targetObject);
            return outcome(false, value == null ? sourceNullValue : value);
        }
        return outcome(true, null);
    }

    private static Outcome outcome(final boolean failed, final Object value) {
        return new Outcome() {
            public boolean isNull() {
                return failed;
            }

            public Object getValue() {
                return value;
            }
        };
    }

    /** Binds: starts listening to both properties. */
    public final void bind() {
        checkUnbound();
        bound = true;
        onStart();
        handler = new ChangeHandler(this, null);
        if (sourceProperty != null) {
            sourceProperty.addListener(sourceObject, handler);
        }
        if (targetProperty != null) {
            targetProperty.addListener(targetObject, handler);
        }
        for (Child2 listener : listeners.toArray(new Child2[0])) {
            listener.onAttach(this);
        }
    }

    /** Unbinds: stops listening to both properties. */
    public final void unbind() {
        if (!bound) {
            throw new IllegalStateException();
        }
        if (sourceProperty != null) {
            sourceProperty.removeListener(sourceObject, handler);
        }
        if (targetProperty != null) {
            targetProperty.removeListener(targetObject, handler);
        }
        handler = null;
        onFinish();
        bound = false;
        for (Child2 listener : listeners.toArray(new Child2[0])) {
            listener.onDetach(this);
        }
    }

    /** Writes the source value to the target property, without reacting to the change. */
    protected void sourceChanged(AbstractNode event) {
        Outcome value = getOutcome();
        if (!value.isNull() && targetProperty != null && targetProperty.isWriteable(targetObject)) {
            ignoreChange = true;
            try {
                targetProperty.setValue(targetObject, value.getValue());
            } finally {
                ignoreChange = false;
            }
        }
    }

    /** Writes the target value back to the source property, without reacting to the change. */
    protected void targetChanged(AbstractNode event) {
        Outcome value = getTargetOutcome();
        if (!value.isNull() && sourceProperty != null && sourceProperty.isWriteable(sourceObject)) {
            ignoreChange = true;
            try {
                sourceProperty.setValue(sourceObject, value.getValue());
            } finally {
                ignoreChange = false;
            }
        }
    }

    public static boolean isSuspended(TextFormatter binding) {
        return binding.ignoreChange;
    }

    public static Binder getOffset(TextFormatter binding) {
        return binding.sourceProperty;
    }

    public static Object getLength(TextFormatter binding) {
        return binding.sourceObject;
    }

    public static void extendChange(TextFormatter binding, AbstractNode event) {
        binding.sourceChanged(event);
        for (Child2 listener : binding.listeners.toArray(new Child2[0])) {
            listener.onChange(binding, event);
        }
    }

    public static void startChange(TextFormatter binding, AbstractNode event) {
        binding.targetChanged(event);
        for (Child2 listener : binding.listeners.toArray(new Child2[0])) {
            listener.onModify(binding, event);
        }
    }
}
