/*
 * Resolves one entry, keyed by the int label passed to TreeNode3, through a ChangeTrackingWrapper
 * for reading, writing, type lookup, validity checks and invocation. Each operation first asks the
 * wrapper's primary handler for a CachedValue under the label and, if one exists, works through
 * it. Otherwise it calls setEnabled(false) on the wrapper and asks the secondary handler, passing
 * the listener's value when the listener is a CachedValue. invoke and findMethod also require the
 * resolved value to be an Expression.
 */
package unnamed;

public final class ProxyFieldAccessor
  extends TreeNode3
{
  public Object invoke(ChangeTrackingWrapper resolver, Class[] paramTypes, Object[] args)
    throws ProcessingException3
  {
    // resolveTarget throws unless the value is an Expression, so invokeOn evaluates it against the
    // wrapper's delegate with args.
    Expression object = resolveTarget(resolver);
    
    return invokeOn(resolver, object, args);
  }
  
  private final Expression resolveTarget(ChangeTrackingWrapper resolver)
    throws ProcessingException3
  {
    Object object = null;
    
    Handler2<CachedValue> handler = resolver.getPrimaryHandler();
    CachedValue cacher = null;
    if (handler != null)
    {
      cacher = handler.get(this.label);
      if (cacher != null) {
        object = cacher.getValue(resolver);
      }
    }
    if (cacher == null)
    {
      // In this fallback the secondary handler is given null instead of the listener's value.
      resolver.setEnabled(false);
      object = resolver.getSecondaryHandler().getValue(resolver, null, this.label);
    }
    // A null value and a value of another type fail with different exception classes, and only the
    // latter message names the value's class.
    if ((object instanceof Expression)) {
      return (Expression)object;
    }
    if (object == null) {
      throw new ProcessingException(de.schlichtherle.license.NuL.j("") + this.label + MessageDecoder.decode(""));
    }
    throw new ProcessingException3(de.schlichtherle.license.NuL.j("") + this.label + MessageDecoder.decode("") + object.getClass().getName());
  }
  
  public boolean isValid(ChangeTrackingWrapper resolver)
    throws ProcessingException3
  {
    Handler2<CachedValue> handler = resolver.getPrimaryHandler();
    CachedValue cacher;
    if (handler != null)
    {
      cacher = handler.get(this.label);
      if (cacher != null) {
        // Through a CachedValue, validity depends only on whether it holds a value for the
        // delegate.
        return cacher.hasValue(resolver.getDelegate());
      }
    }
    resolver.setEnabled(false);
    return resolver.getSecondaryHandler().isReadOnly(resolver, getRawValue(resolver), this.label);
  }
  
  private final Object invokeOn(ChangeTrackingWrapper resolver, Object object, Object[] args)
    throws ProcessingException3
  {
    if ((object instanceof Expression))
    {
      Expression expr = (Expression)object;
      
      return expr.evaluate(resolver.getDelegate(), args);
    }
    if (object == null) {
      throw new ProcessingException(de.schlichtherle.license.NuL.j("") + this.label + MessageDecoder.decode(""));
    }
    throw new ProcessingException3(de.schlichtherle.license.NuL.j("") + this.label + MessageDecoder.decode("") + object.getClass().getName());
  }
  
  public MethodSignature2 findMethod(ChangeTrackingWrapper resolver, Class[] argTypes)
    throws ProcessingException3
  {
    Expression object = resolveTarget(resolver);
    
    return object.resolve(resolver.getDelegate());
  }
  
  public void assign(ChangeTrackingWrapper resolver, Object value)
    throws ProcessingException3
  {
    Handler2<CachedValue> handler = resolver.getPrimaryHandler();
    CachedValue cacher;
    if (handler != null)
    {
      cacher = handler.get(this.label);
      if (cacher != null)
      {
        cacher.setValue(resolver.getDelegate(), value);
        return;
      }
    }
    resolver.setEnabled(false);
    resolver.getSecondaryHandler().setValue(resolver, getRawValue(resolver), this.label, value);
  }
  
  public ProxyFieldAccessor(int label)
  {
    super(label);
  }
  
  public Object evaluateWith(ChangeTrackingWrapper resolver)
    throws ProcessingException3
  {
    Handler2<CachedValue> handler = resolver.getPrimaryHandler();
    CachedValue cacher;
    if (handler != null)
    {
      cacher = handler.get(this.label);
      if (cacher != null) {
        return cacher.getValue(resolver.getDelegate());
      }
    }
    resolver.setEnabled(false);
    Object current = getRawValue(resolver);
    Object result = resolver.getSecondaryHandler().getValue(resolver, current, this.label);
    // Only a real result, anything other than SettingsBase.NO_VALUE, is recorded on the wrapper
    // through replaceEntry with the current value and label.
    if (result != SettingsBase.NO_VALUE) {
      resolver.replaceEntry(current, this.label);
    }
    return result;
  }
  
  public Class resolveType(ChangeTrackingWrapper resolver)
    throws ProcessingException3
  {
    Handler2<CachedValue> handler = resolver.getPrimaryHandler();
    CachedValue cacher;
    if (handler != null)
    {
      cacher = handler.get(this.label);
      if (cacher != null) {
        return cacher.getResolvedType(resolver.getDelegate());
      }
    }
    resolver.setEnabled(false);
    return resolver.getSecondaryHandler().getType(resolver, getRawValue(resolver), this.label);
  }
  
  private Object getRawValue(ChangeTrackingWrapper resolver)
  {
    // Returns the value held by the listener when it is a CachedValue, otherwise null, which the
    // secondary handler then receives as the current value.
    AbstractValue critHook = resolver.getListener();
    return (critHook instanceof CachedValue) ? ((CachedValue)critHook).get() : null;
  }
}
