package unnamed;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * <p>
 * Property binding for JavaBeans compliant beans. The property is given by a path of
 * names, resolved from the result of an optional initial {@link Binder} or from the
 * source itself. Members are read and written through bean introspection, or as
 * entries where a container is a {@code Map}.
 * </p>
 * 
 * @param <S> the source type of the binding
 * @param <V> the value type of the binding
 */
public final class BeanProperty<S, V> extends ListenerRegistry<S, V> {

    private final static boolean VERBOSE = false;

    private Binder<S, ?> binder;
    private final TokenSequence path;
    private IdentityHashMap<S, ObservableBinding> bindings = new IdentityHashMap<S, ObservableBinding>();
    private static final Object UNSET = new Object();

    private BeanProperty(Binder<S, ?> binder, String path) {
        this.path = TokenSequence.parse(path);
        this.binder = binder;
    }

    /**
     * Creates a new bound property for the given path on the source itself.
     * 
     * @param <S> the binding source type
     * @param <V> the binding value type
     * 
     * @param path the path to the bound property
     * 
     * @return a new instance of {@code BeanProperty} representing {@code path}
     */
    public static final <S, V> BeanProperty<S, V> of(String path) {
        return new BeanProperty<>(null, path);
    }

    /**
     * Creates a new bound property for the given path on the result of a
     * specified binder.
     * 
     * @param <S> the binding source type
     * @param <V> the binding value type
     * 
     * @param binder the initial binder
     * @param path the path to the bound property (relative to the binder)
     * 
     * @return a new instance of {@code BeanProperty} representing {@code path}
     */
    public static final <S, V> BeanProperty<S, V> of(Binder<S, ?> binder, String path) {
        return new BeanProperty<>(binder, path);
    }

    @Override
    public String toString() {
        return getClass().getName() + ImageEncoder.unmaskString("") + path + Label2.decode("");
    }

    private static void report(String msg, String detail) {
    }

    private Object resolveTarget(Object target, String localPath) {
        Object resolved = null;
        resolved = PathResolver.resolve(target, localPath);
        return resolved == null ? target : resolved;
    }

    private Object resolveValue(S source) {

        if (binder == null) {
            if (source == null) {
                report(ImageEncoder.unmaskString(""), Label2.decode(""));
            }
            return source;
        }

        if (!binder.isReadable(source)) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            return UNSET;
        }

        Object value = binder.getValue(source);
        if (value == null) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            return null;
        }

        return value;
    }

    private Object resolvePath(S source) {

        Object target = this.resolveValue(source);
        if (target == null || target == UNSET) {
            return target;
        }

        for (int i = 0; i < path.size() - 1; ++i) {

            target = readProperty(target, path.getElement(i));

            if (target == null) {
                report(Label2.decode(""), ImageEncoder.unmaskString(""));
                return null;
            }

            if (target == UNSET) {
                report(Label2.decode(""), ImageEncoder.unmaskString(""));
                return UNSET;
            }
        }

        return target;
    }

    private static Object nullIfUnset(Object val) {
        return val == UNSET ? AbstractNode.NO_VALUE : val;
    }

    private static boolean differs(Object a, Object b) {
        return a == null || b == null || !a.equals(b);
    }

    private static BeanInfo beanInfoOf(Object bean) {
        assert bean != null;

        try {
            return Introspector.getBeanInfo(bean.getClass(), 3);

        } catch (IntrospectionException e) {
            throw new BindingException(ImageEncoder.unmaskString("") + bean.getClass().getName(), e);
        }
    }

    private static PropertyDescriptor findDescriptor(Object target, String targetPath) {
        assert target != null;

        PropertyDescriptor[] descriptors = beanInfoOf(target).getPropertyDescriptors();

        if (descriptors == null) {
            return null;
        }

        for (PropertyDescriptor pd : descriptors) {
            if (!(pd instanceof IndexedPropertyDescriptor)) {
                if (pd.getName().equals(targetPath)) {
                    return pd;
                }
            }
        }

        return null;
    }

    private static EventSetDescriptor findChangeSetDescriptor(Object target) {
        assert target != null;

        EventSetDescriptor[] descriptors = beanInfoOf(target).getEventSetDescriptors();

        for (EventSetDescriptor descriptor : descriptors) {
            if (descriptor.getListenerType() == PropertyChangeListener.class) {
                return descriptor;
            }
        }

        return null;
    }

    private static Object invoke(Method method, Object target, Object... args) {

        Exception failure = null;

        try {
            return method.invoke(target, args);
        } catch (IllegalArgumentException e) {
            failure = e;
        } catch (IllegalAccessException e) {
            failure = e;
        } catch (InvocationTargetException e) {
            failure = e;
        }

        throw new BindingException(Label2.decode("") + method + ImageEncoder.unmaskString("") + target, failure);
    }

    private static void addChangeListener(Object target, PropertyChangeListener lis) {

        /* Look up the property change event set to find its
         * add-listener method. */
        EventSetDescriptor change = findChangeSetDescriptor(target);
        Method addChange = null;

        if (change != null && (addChange = change.getAddListenerMethod()) != null) {
            invoke(addChange, target, lis);

        } else {
            report(Label2.decode(""), ImageEncoder.unmaskString(""));
        }
    }

    private static void removeChangeListener(Object target, PropertyChangeListener lis) {

        EventSetDescriptor change = findChangeSetDescriptor(target);
        Method removeChange = null;

        if (change != null && (removeChange = change.getRemoveListenerMethod()) != null) {
            invoke(removeChange, target, lis);

        } else {
            report(Label2.decode(""), ImageEncoder.unmaskString(""));
        }
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == b) {
            return true;
        }

        if (a == null) {
            return false;
        }

        if (isSimpleValue(a)) {
            return a.equals(b);
        }

        return false;
    }

    private static boolean isSimpleValue(Object value) {
        assert value != null;
        return value instanceof String ||
                value instanceof Byte ||
                value instanceof Character ||
                value instanceof Boolean ||
                value instanceof Short ||
                value instanceof Integer ||
                value instanceof Long ||
                value instanceof Float ||
                value instanceof Double;
    }

    /**
     * Reads a member of a container.
     * 
     * @param container the container of the property
     * @param memberName the name of the individual member (bean property) in the container
     * 
     * @return the value of the member, or {@link #unset()} if {@code container} is
     *         {@code null} or unset, or has no readable member of that name
     */
    private Object readProperty(Object container, String memberName) {

        if (container == null || container == UNSET) {
            return UNSET;
        }

        Object readerId = findReader(container, memberName);
        if (readerId == null) {
            return UNSET;
        }

        return readWith(readerId, container, memberName);
    }

    private Object readWith(Object readerId, Object container, String memberName) {
        assert readerId != null;

        if (readerId instanceof Map) {
            assert readerId == container;
            return ((Map<?, ?>) readerId).get(memberName);
        }

        container = resolveTarget(container, memberName);

        return invoke((Method) readerId, container);
    }

    private Object findReader(Object container, String memberName) {

        assert container != null;

        if (container instanceof Map) {
            return container;
        }

        container = resolveTarget(container, memberName);

        PropertyDescriptor descriptor = findDescriptor(container, memberName);

        return descriptor == null ? null : descriptor.getReadMethod();
    }

    /**
     * Dispatches a change event to the listeners of the binding's source if its
     * value or its status changed.
     * 
     * @param hasNew the status to compare with the binding's status
     * @param oldValue the old value of the property
     * @param binding the binding that changed
     */
    private void notifyChange(boolean hasNew, Object oldValue, ObservableBinding binding) {

        Listener3[] listeners = getListeners((S) ObservableBinding.getSource(binding));
        if (listeners == null || listeners.length == 0) {
            return;
        }

        oldValue = nullIfUnset(oldValue);
        Object newValue = nullIfUnset(ObservableBinding.getCurrent(binding));

        boolean valueChanged = differs(oldValue, newValue);
        boolean statusChanged = hasNew != ObservableBinding.hasCachedValue(binding);

        if (!valueChanged && !statusChanged) {
            return;
        }

        AbstractNode event = new AbstractNode(
                this,
                ObservableBinding.getSource(binding),
                valueChanged,
                oldValue,
                newValue,
                statusChanged,
                ObservableBinding.hasCachedValue(binding));

        dispatch(event);
    }

    /**
     * Obtains the property bound by this {@code BeanProperty} for a given source.
     * 
     * @param source the source for the binding
     * 
     * @return the bound property value for {@code source}
     */
    @Override
    public V getValue(S source) {

        ObservableBinding b = bindings.get(source);

        if (b != null) {
            ObservableBinding.refreshAt(b, -1);

            if (ObservableBinding.getCurrent(b) == UNSET) {
                throw new UnsupportedOperationException(ImageEncoder.unmaskString(""));
            }

            return (V) ObservableBinding.getCurrent(b);
        }

        Object target = resolvePath(source);
        if (target == null || target == UNSET) {
            throw new UnsupportedOperationException(Label2.decode(""));
        }

        Object value = readProperty(target, this.path.getLastElement());
        if (value == UNSET) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            throw new UnsupportedOperationException(ImageEncoder.unmaskString(""));
        }

        return (V) value;
    }

    /**
     * Evaluates whether the property can be written for {@code source}.
     * 
     * @param source the source to use for the property
     * @return {@code true} if, and only if, the property has a write method
     *         for the given {@code source}.
     */
    @Override
    public boolean isWriteable(S source) {
        ObservableBinding b = bindings.get(source);

        if (b != null) {
            ObservableBinding.refreshAt(b, -1);
            return ObservableBinding.hasCachedValue(b);
        }

        Object target = resolvePath(source);
        if (target == null || target == UNSET) {
            return false;
        }

        Object method = findWriter(target, path.getLastElement());

        if (method == null) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            return false;
        }

        return true;
    }

    @Override
    public boolean isReadable(S source) {
        ObservableBinding b = bindings.get(source);
        if (b != null) {
            ObservableBinding.refreshAt(b, -1);
            return ObservableBinding.hasCurrent(b);
        }

        Object target = resolvePath(source);
        if (target == null || target == UNSET) {
            return false;
        }

        Object method = findReader(target, path.getLastElement());

        if (method == null) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            return false;
        }

        return true;
    }

    private Object findWriter(Object target, String targetPath) {
        assert target != null;

        if (target instanceof Map) {
            return target;
        }

        target = resolveTarget(target, targetPath);

        PropertyDescriptor descriptor = findDescriptor(target, targetPath);

        return descriptor == null ? null : descriptor.getWriteMethod();
    }

    private void writeWith(Object writerId, Object container, String memberName, Object newValue) {
        assert writerId != null;

        if (writerId instanceof Map) {
            assert writerId == container;
            ((Map<Object, Object>) writerId).put(memberName, newValue);
            return;
        }

        container = resolveTarget(container, memberName);

        invoke((Method) writerId, container, newValue);
        return;
    }

    private void writeValue(Object container, String memberName, Object newValue) {

        if (container == null || container == UNSET) {
            throw new UnsupportedOperationException(Label2.decode(""));
        }

        Object writer = findWriter(container, memberName);

        if (writer == null) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            throw new UnsupportedOperationException(ImageEncoder.unmaskString(""));
        }

        writeWith(writer, container, memberName, newValue);
        return;
    }

    @Override
    public void setValue(S source, V value) {

        ObservableBinding b = bindings.get(source);

        if (b != null) {

            ObservableBinding.refreshAt(b, -1);

            if (ObservableBinding.getCached(b) == null) {
                throw new UnsupportedOperationException(Label2.decode(""));
            }

            try {
                ObservableBinding.setUpdating(b, true);
                writeWith(ObservableBinding.getCached(b), ObservableBinding.getValues(b)[this.path.size() - 1], this.path.getLastElement(), value);

            } finally {
                ObservableBinding.setUpdating(b, false);
            }

            Object old = ObservableBinding.getCurrent(b);
            ObservableBinding.recompute(b);
            notifyChange(ObservableBinding.hasCachedValue(b), old, b);

        } else {
            Object target = resolvePath(source);
            writeValue(target, this.path.getLastElement(), value);
        }

    }

    /**
     * Obtains the class of the bound property.
     * 
     * @param source the source of the property binding
     * @return the class of the property if it is writable for {@code source}
     * @throws UnsupportedOperationException if the property cannot be resolved or written
     */
    @Override
    public Class<? extends V> getValueType(S source) {

        ObservableBinding b = bindings.get(source);

        if (b != null) {

            ObservableBinding.refreshAt(b, -1);

            if (ObservableBinding.getCached(b) == null) {
                throw new UnsupportedOperationException(Label2.decode(""));
            }

            return (Class<? extends V>) typeOf(ObservableBinding.getValues(b)[path.size() - 1], path.getLastElement());
        }

        return (Class<? extends V>) typeOf(resolvePath(source), path.getLastElement());
    }

    private Class<?> typeOf(Object source, String name) {

        if (source == null || source == UNSET) {
            throw new UnsupportedOperationException(Label2.decode(""));
        }

        if (source instanceof Map) {
            return Object.class;
        }

        source = resolveTarget(source, name);

        PropertyDescriptor descriptor = findDescriptor(source, name);

        if (descriptor == null || descriptor.getWriteMethod() == null) {
            report(ImageEncoder.unmaskString(""), Label2.decode(""));
            throw new UnsupportedOperationException(ImageEncoder.unmaskString(""));
        }

        return descriptor.getPropertyType();
    }

    /**
     * {@inheritDoc} Creates and registers a binding for {@code source} unless one exists.
     */
    @Override
    public final void onKeyAdded(S source) {
        ObservableBinding b = bindings.get(source);
        if (b == null) {
            b = new ObservableBinding(this, source);
            bindings.put(source, b);
        }
    }

    @Override
    public final void onLastRemoved(S source) {
        ObservableBinding b = bindings.remove(source);
        if (b != null) {
            ObservableBinding.dispose(b);
        }
    }

    private void attach(Object target, String memberName, ObservableBinding binding) {
        assert target != null;

        if (target == UNSET) {
            return;
        }

        if (target instanceof ObservableMap) {
            ((ObservableMap) target).addListener(binding);
            return;
        }

        if (target instanceof Map) {
            return;
        }

        target = resolveTarget(target, memberName);
        addChangeListener(target, (PropertyChangeListener) binding);
    }

    private void detach(Object target, String memberName, ObservableBinding binding) {
        if (target == null || target == UNSET) {
            return;
        }

        if (target instanceof ObservableMap) {
            ((ObservableMap) target).removeListener(binding);
            return;
        }

        if (target instanceof Map) {
            return;
        }

        target = resolveTarget(target, memberName);

        removeChangeListener(target, (PropertyChangeListener) binding);
    }

    public static Object unset() {
        return UNSET;
    }

    public static void log(String message, String detail) {
        report(message, detail);
    }

    public static Binder binderOf(BeanProperty instance) {
        return instance.binder;
    }

    public static TokenSequence pathOf(BeanProperty instance) {
        return instance.path;
    }

    public static Object resolveTargetOf(BeanProperty instance, Object target, String name) {
        return instance.resolveTarget(target, name);
    }

    public static Object resolveValueOf(BeanProperty instance, Object source) {
        return instance.resolveValue(source);
    }

    public static Object readPropertyOf(BeanProperty instance, Object source, String name) {
        return instance.readProperty(source, name);
    }

    public static Object findWriterOf(BeanProperty instance, Object source, String name) {
        return instance.findWriter(source, name);
    }

    public static void notifyChangeOf(BeanProperty instance, boolean hasNew, Object oldValue,
            ObservableBinding binding) {
        instance.notifyChange(hasNew, oldValue, binding);
    }

    public static void registerOf(BeanProperty instance, Object target, String name, ObservableBinding binding) {
        instance.attach(target, name, binding);
    }

    public static void unregisterOf(BeanProperty instance, Object target, String name, ObservableBinding binding) {
        instance.detach(target, name, binding);
    }
}
