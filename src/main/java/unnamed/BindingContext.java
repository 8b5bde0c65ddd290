package unnamed;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * <p>
 * Property binding by an expression: the value for a source is the expression evaluated on the
 * source itself, or on the result of an optional initial {@link Binder}. The identifiers of the
 * expression are the properties of that object (the entries where it is a {@code Map}).
 * </p>
 * <p>
 * While a source has listeners, a {@link BeanBinding} holds its value and listens to each object
 * and property that the evaluation went through.
 * </p>
 *
 * @param <S> the source type of the binding
 * @param <V> the value type of the binding
 */
public final class BindingContext<S, V> extends ListenerRegistry<S, V> {

    /** Stands for the object of a source whose initial binder cannot be read. */
    private static final Object UNRESOLVED = new Object();

    private final Binder<S, ?> registry;
    private final SettingsBase settings = new Scope();
    /** The expression, evaluated on {@link #root}. */
    public final CachedValue currentContext;
    /** The object the identifiers of an evaluation in progress are resolved on. */
    private Object root;
    private final IdentityHashMap<S, BeanBinding> bindings = new IdentityHashMap<S, BeanBinding>();

    private BindingContext(Binder<S, ?> registry, String expression) {
        try {
            currentContext = new ObjectFactory2().findField(settings, expression, Object.class);
        } catch (ProcessingException3 e) {
            throw new BindingException(expression, e);
        }
        this.registry = registry;
    }

    /**
     * Creates a binding of the given expression evaluated on the source itself.
     */
    public static final <S, V> BindingContext<S, V> of(String expression) {
        return new BindingContext<S, V>(null, expression);
    }

    /**
     * Creates a binding of the given expression evaluated on the result of a specified binder.
     */
    public static final <S, V> BindingContext<S, V> of(Binder<S, ?> registry, String expression) {
        return new BindingContext<S, V>(registry, expression);
    }

    /**
     * Evaluates a query of the expression with the identifiers resolved on the object of the source.
     */
    private <T> T query(S source, Function<CachedValue, T> query) {
        try {
            root = resolve(this, source, false);
            return query.apply(currentContext);
        } catch (ProcessingException3 e) {
            throw new BindingException(currentContext.getName(), e);
        } finally {
            root = null;
        }
    }

    private boolean resolves(S source) {
        return query(source, value -> value.lookup(settings, false).getProvider() != Result.ABSENT);
    }

    @Override
    public Class<? extends V> getValueType(S source) {
        BeanBinding b = bindings.get(source);
        if (b != null ? BeanBinding.isReadOnly(b) : !isWriteable(source))
            throw new UnsupportedOperationException(currentContext.getName());
        if (b != null)
            return (Class<? extends V>) BeanBinding.getTargetType(b);
        return (Class<? extends V>) query(source, value -> value.getResolvedType(settings));
    }

    @Override
    public V getValue(S source) {
        BeanBinding b = bindings.get(source);
        if (b != null) {
            if (!BeanBinding.hasCurrent(b))
                throw new UnsupportedOperationException(currentContext.getName());
            return (V) BeanBinding.getCurrent(b);
        }
        ServiceRegistration result = query(source, value -> value.lookup(settings, false));
        if (result.getProvider() == Result.ABSENT)
            throw new UnsupportedOperationException(currentContext.getName());
        return (V) result.getKey();
    }

    @Override
    public void setValue(S source, V value) {
        BeanBinding b = bindings.get(source);
        if (b == null) {
            query(source, expression -> { expression.setValue(settings, value); return null; });
            return;
        }
        boolean wasReadOnly = BeanBinding.isReadOnly(b);
        if (wasReadOnly)
            throw new UnsupportedOperationException(currentContext.getName());
        try {
            BeanBinding.setSuspended(b, true);
            query(source, expression -> { expression.setValue(settings, value); return null; });
        } finally {
            BeanBinding.setSuspended(b, false);
        }
        Object oldValue = BeanBinding.getCurrent(b);
        BeanBinding.update(b);
        fireReset(this, wasReadOnly, oldValue, b);
    }

    @Override
    public boolean isReadable(S source) {
        BeanBinding b = bindings.get(source);
        return b != null ? BeanBinding.hasCurrent(b) : resolves(source);
    }

    @Override
    public boolean isWriteable(S source) {
        BeanBinding b = bindings.get(source);
        if (b != null)
            return !BeanBinding.isReadOnly(b);
        return resolves(source) && !query(source, value -> value.hasValue(settings));
    }

    @Override
    public final void onKeyAdded(S source) {
        if (!bindings.containsKey(source))
            bindings.put(source, new BeanBinding(this, source, null));
    }

    @Override
    public final void onLastRemoved(S source) {
        BeanBinding b = bindings.remove(source);
        if (b != null)
            BeanBinding.dispose(b);
    }

    /**
     * Tells the listeners of the binding's source if its value, or whether it is read-only, changed.
     */
    private void notifyChange(boolean wasReadOnly, Object oldValue, BeanBinding binding) {
        Object source = BeanBinding.getSource(binding);
        if (getListeners((S) source).length == 0)
            return;
        if (oldValue == UNRESOLVED)
            oldValue = AbstractNode.NO_VALUE;
        Object newValue = BeanBinding.hasCurrent(binding) ? BeanBinding.getCurrent(binding) : AbstractNode.NO_VALUE;
        boolean valueChanged = oldValue == null || newValue == null || !oldValue.equals(newValue);
        boolean readOnly = BeanBinding.isReadOnly(binding);
        if (!valueChanged && wasReadOnly == readOnly)
            return;
        dispatch(new AbstractNode(this, source, valueChanged, oldValue, newValue, wasReadOnly != readOnly, !readOnly));
    }

    private static void changeListener(Object target, PropertyChangeListener listener, boolean add) {
        EventSetDescriptor change = null;
        try {
            for (EventSetDescriptor descriptor : Introspector.getBeanInfo(target.getClass(), Introspector.IGNORE_ALL_BEANINFO).getEventSetDescriptors()) {
                if (descriptor.getListenerType() == PropertyChangeListener.class)
                    change = descriptor;
            }
        } catch (IntrospectionException e) {
            throw new BindingException(target.getClass().getName(), e);
        }
        Method method = change == null ? null : add ? change.getAddListenerMethod() : change.getRemoveListenerMethod();
        if (method == null)
            return;
        try {
            method.invoke(target, listener);
        } catch (IllegalAccessException e) {
            throw new BindingException(method.toString(), e);
        } catch (InvocationTargetException e) {
            throw new BindingException(method.toString(), e.getCause());
        }
    }

    public static Binder getRegistry(BindingContext context) {
        return context.registry;
    }

    public static SettingsBase getExpression(BindingContext context) {
        return context.settings;
    }

    public static void setRoot(BindingContext context, Object root) {
        context.root = root;
    }

    public static Object unresolvedValue() {
        return UNRESOLVED;
    }

    public static void warn(String message, String detail) {
        BeanProperty.log(message, detail);
    }

    /**
     * The object that the expression is evaluated on for a source: the source itself, or the
     * result of the initial binder ({@link #unresolvedValue()} where that cannot be read).
     */
    public static Object resolve(BindingContext context, Object source, boolean logErrors) {
        Binder registry = context.registry;
        if (registry == null)
            return source;
        if (!registry.isReadable(source)) {
            if (logErrors)
                warn(context.currentContext.getName(), String.valueOf(source));
            return UNRESOLVED;
        }
        return registry.getValue(source);
    }

    public static void fireReset(BindingContext context, boolean wasReadOnly, Object oldValue, BeanBinding binding) {
        context.notifyChange(wasReadOnly, oldValue, binding);
    }

    /**
     * Listens, for the binding, to the object and property that an evaluation went through, unless
     * it does already or the listener of the refresh before is kept.
     */
    public static void addListener(BindingContext context, KeyValuePair entry, BeanBinding binding) {
        Object target = entry.getKey();
        if (target == null || !(entry.getValue() instanceof String))
            return;
        if (target instanceof Map && !(target instanceof ObservableMap))
            return;
        Subscription link = new Subscription(target, (String) entry.getValue());
        Set<Subscription> listeners = BeanBinding.getListeners(binding);
        if (listeners.contains(link))
            return;
        if (!BeanBinding.getPreviousListeners(binding).remove(link)) {
            if (target instanceof ObservableMap)
                ((ObservableMap) target).addListener(binding);
            else
                changeListener(target, binding, true);
        }
        listeners.add(link);
    }

    public static void removeListener(BindingContext context, Subscription link, BeanBinding binding) {
        Object target = link.getTarget();
        if (target instanceof ObservableMap)
            ((ObservableMap) target).removeListener(binding);
        else if (!(target instanceof Map))
            changeListener(target, binding, false);
    }

    /**
     * The context of the evaluations: no variables nor functions of its own, and the members below.
     */
    private final class Scope extends SettingsBase {
        private final Environment members = new Members();
        private final Handler2 variables = new SimpleCache();
        private final MethodLookup functions = new MethodRegistry();

        @Override
        public Environment getSecondaryHandler() {
            return members;
        }

        @Override
        public Handler2 getPrimaryHandler() {
            return variables;
        }

        @Override
        public MethodLookup getTertiaryHandler() {
            return functions;
        }
    }

    /**
     * Resolves an identifier (no base) as a property of the root, and the members of a base: the
     * entries of a {@code Map}, else its bean properties. The root properties read are recorded
     * as the first step of the evaluation's path.
     */
    private final class Members extends BasePropertyAccessor {

        private Object baseOf(Object base) {
            return base == null ? root : base;
        }

        @Override
        public Object getValue(SettingsBase context, Object base, Object name) {
            Object target = baseOf(base);
            context.setEnabled(true);
            if (target == null || target == UNRESOLVED)
                return SettingsBase.NO_VALUE;
            Object value = target instanceof Map ? ((Map) target).get(name) : super.getValue(context, target, name);
            if (base == null && context instanceof ChangeTrackingWrapper)
                ((ChangeTrackingWrapper) context).replaceEntry(target, name);
            return value;
        }

        @Override
        public Class<?> getType(SettingsBase context, Object base, Object name) {
            Object target = baseOf(base);
            if (target instanceof Map) {
                context.setEnabled(true);
                return Object.class;
            }
            return super.getType(context, target, name);
        }

        @Override
        public void setValue(SettingsBase context, Object base, Object name, Object value) {
            Object target = baseOf(base);
            if (target instanceof Map) {
                context.setEnabled(true);
                ((Map) target).put(name, value);
                return;
            }
            super.setValue(context, target, name, value);
        }

        @Override
        public boolean isReadOnly(SettingsBase context, Object base, Object name) {
            Object target = baseOf(base);
            if (target == null || target == UNRESOLVED)
                return true;
            if (target instanceof Map) {
                context.setEnabled(true);
                return false;
            }
            return super.isReadOnly(context, target, name);
        }
    }
}
