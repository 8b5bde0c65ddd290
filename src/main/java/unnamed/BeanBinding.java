package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BeanBinding implements PropertyChangeListener, Listener3, ObservableMapListener {
    /**
     * Listeners registered by the last refresh.
     */
    private Set<Subscription> listeners;
    /**
     * Listeners of the refresh before, released while refreshing.
     */
    private Set<Subscription> previousListeners;
    private Object source;
    /**
     * Stored from the last time the binding was resolved.
     */
    private Object currentValue;
    private boolean suspended;
    /**
     * Stored from the last time the binding was resolved.
     */
    private boolean readOnly;
    /**
     * Stored from the last time the binding was resolved.
     */
    private Class<?> targetType;
    /**
     * The resolved parent object.
     */
    private Object resolved;
    public final BindingContext context;

  /**
   * Unlink from the dependency parent and all listeners then drop the reference to the parent object.
   */
  private void unbind(){
      for(Subscription listener : listeners){
          BindingContext.removeListener(context, listener, this);
      }
      if(BindingContext.getRegistry(context) != null){
          BindingContext.getRegistry(context).removeListener(source, this);
      }
      resolved = null;
      listeners = null;
      currentValue = null;
  }

    /**
     * Determine if the last resolution produced a value.
     */
  private boolean hasCurrentValue() {
    return currentValue != BindingContext.unresolvedValue();
  }

    /**
     * Setup to resolve dependencies.
     *
     * @param ctx
     * @param var
     * @param varBinding Binding for the named variable
     */
  public BeanBinding(final BindingContext ctx, final Object var, final BindingOptions varBinding) {
    this(ctx, var);
  }

    /**
     * Setup to resolve dependencies.
     * Immediately refreshes its value and links with its dependencies.
     *
     * @param ctx      Context to refresh the binding within.
     * @param src      Dependency parent object holding the property to resolve.
     */
  private BeanBinding(final BindingContext ctx, Object src) {
    context = ctx;
    source = src;
    if (BindingContext.getRegistry(ctx) != null)
        BindingContext.getRegistry(ctx).addListener(src, this);

    listeners = new HashSet<Subscription>(1);

    resolveValue();
    refresh();
  }

    /**
     * Resolve the parent object named for the binding.
     */
    private void resolveValue() {
        resolved = BindingContext.resolve(context, source, true);
    }

    /**
     * Discard the existing value then update the dependency tree.
     */
    private void rebind() {
        setStage(1);

        boolean isRo = readOnly;
        Object oldValue = currentValue;

        refresh();

        // Signal resetting the chain of values.
        BindingContext.fireReset(context, isRo, oldValue, this);
    }

    /**
     * Hook for the stage of an update; does nothing.
     */
    private void setStage(int work) {
    }

    private void refresh() {
        previousListeners = listeners;
        listeners = new HashSet<Subscription>(previousListeners.size());

        ServiceRegistration newSuspendTag = null;
        List entries = null;
        try {
            // Evaluate relative to the resolved parent object.
            BindingContext.setRoot(context, BindingContext.resolve(context, source, true));

            // Resolve the property for the parent object.
            newSuspendTag = context.currentContext.lookup(BindingContext.getExpression(context), true);

            if(newSuspendTag.getProvider() == Result.ABSENT){
                BindingContext.warn(Logger2.decode(""), Crc32Checksum.decodeString(""));
                currentValue = BindingContext.unresolvedValue();
                readOnly = true;
                targetType = null;
            }
            else{
                currentValue = newSuspendTag.getKey();

                readOnly = context.currentContext.hasValue(BindingContext.getExpression(context));
                targetType = readOnly ? null : context.currentContext.getResolvedType(BindingContext.getExpression(context));
            }
            entries = newSuspendTag.getEntries();
        } catch (ProcessingException3 t) {
            throw new BindingException(Logger2.decode("") + context.currentContext + Crc32Checksum.decodeString("") + source, t);
        } finally {
            // Release the parent object.
            BindingContext.setRoot(context, null);
        }

        // Register the listeners reported by the evaluation.
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            final KeyValuePair entry = (KeyValuePair) it.next();
            BindingContext.addListener(context, entry, this);
        }

        // Release the listeners of the previous refresh.
        it = previousListeners.iterator();
        while (it.hasNext()) {
            final Subscription link = (Subscription) it.next();
            BindingContext.removeListener(context, link, this);
        }

        previousListeners = null;
    }

    public void propertyChange(PropertyChangeEvent event) {
        onPropertyChanged(event.getSource(), event.getPropertyName());
    }

  private void onPropertyChanged(Object eventSource, String var) {
    if (suspended)
      return;
    if (null != var)
      var = var.intern();
    for (Subscription w : listeners) {
      if (w.getTarget() != eventSource)
        continue;
      if (null == var || w.getPropertyName() == var) {
        rebind();
        return;
      }
    }
    // The object and property name combination don't fulfil any properties dependent on this binding.
  }

    /**
     * Re-resolve the parent object and refresh the listeners when the event applies.
     *
     * @param v
     */
    public void onEvent(AbstractNode v) {
       if(!v.hasValueChanged()){
           return;
       }
       setStage(0);

        Object oldValue = currentValue;
        boolean oldIsRO = readOnly;

        resolveValue();
        refresh();

        // Signal resetting the chain of values.
        BindingContext.fireReset(context, oldIsRO, oldValue, this);
    }

    public void entryChanged(ObservableMap key, Object newValue, Object pattern) {
        if(newValue instanceof String){
           onPropertyChanged(key, (String)newValue);
        }
    }

    public void entryRemoved(ObservableMap key, Object newValue, Object pattern) {
        if(newValue instanceof String){
            onPropertyChanged(key,(String)newValue);
        }
    }

    public void entryAdded(ObservableMap key, Object value) {
        if(value instanceof String){
            onPropertyChanged(key,(String)value);
        }
    }

    public static void dispose(BeanBinding binding) {
        binding.unbind();
    }

    public static void update(BeanBinding binding) {
        binding.refresh();
    }

    public static Object getSource(BeanBinding binding) {
        return binding.source;
    }

    public static Object getCurrent(BeanBinding binding) {
        return binding.currentValue;
    }

    public static boolean hasCurrent(BeanBinding binding) {
        return binding.hasCurrentValue();
    }

    public static boolean isReadOnly(BeanBinding binding) {
        return binding.readOnly;
    }

    public static Class<?> getTargetType(BeanBinding binding) {
        return binding.targetType;
    }

    public static void setSuspended(BeanBinding binding, boolean suspended) {
        binding.suspended = suspended;
    }

    public static Set<Subscription> getListeners(BeanBinding binding) {
        return binding.listeners;
    }

    public static Set<Subscription> getPreviousListeners(BeanBinding binding) {
        return binding.previousListeners;
    }
}
