/*
 * Manages listeners for one named property on a PropertyChangeSupport created lazily, and ignores
 * name-specific calls for any other name. It tracks moves between having no listeners and having
 * some, calling onFirstListenerAdded and onLastListenerRemoved. Those hooks are empty here and can
 * be overridden. firePropertyChange always uses the stored name.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class PropertyChangeBroadcaster
{
  /**
   * Null until the first listener is added; every reader checks for null and treats it as having
   * no listeners.
   */
  private PropertyChangeSupport changeSupport;
  public final String propertyName;
  
  public void onFirstListenerAdded() {}
  
  public final PropertyChangeListener[] getPropertyChangeListeners()
  {
    if (this.changeSupport == null) {
      return new PropertyChangeListener[0];
    }
    return this.changeSupport.getPropertyChangeListeners();
  }
  
  public final void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    // Interning the argument lets != compare it by reference with the interned stored name. A
    // different name, a null name or a null listener is ignored.
    if ((listener == null) || (this.changeSupport == null) || (propertyName == null) || (propertyName.intern() != this.propertyName)) {
      return;
    }
    // Recording the state before removal makes the hook run only on the change from some listeners
    // to none.
    boolean fl = hasListeners();
    this.changeSupport.removePropertyChangeListener(propertyName, listener);
    if ((fl) && (!hasListeners())) {
      onLastListenerRemoved();
    }
  }
  
  public final void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    if ((listener == null) || (propertyName == null) || (propertyName.intern() != this.propertyName)) {
      return;
    }
    boolean flgold = hasListeners();
    if (this.changeSupport == null) {
      this.changeSupport = new PropertyChangeSupport(this);
    }
    this.changeSupport.addPropertyChangeListener(propertyName, listener);
    // Runs the hook only when there were no listeners, named or unnamed, before this add.
    if (!flgold) {
      onFirstListenerAdded();
    }
  }
  
  public final void firePropertyChange(Object oldValue, Object newValue)
  {
    if (this.changeSupport == null) {
      return;
    }
    // PropertyChangeSupport skips notification when the old and new values are equal and non-null.
    this.changeSupport.firePropertyChange(this.propertyName, oldValue, newValue);
  }
  
  public final PropertyChangeListener[] getPropertyChangeListeners(String propertyName)
  {
    if ((this.changeSupport == null) || (propertyName == null) || (propertyName.intern() != this.propertyName)) {
      return new PropertyChangeListener[0];
    }
    return this.changeSupport.getPropertyChangeListeners(propertyName);
  }
  
  public final void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if ((listener == null) || (this.changeSupport == null)) {
      return;
    }
    boolean fl = hasListeners();
    this.changeSupport.removePropertyChangeListener(listener);
    if ((fl) && (!hasListeners())) {
      onLastListenerRemoved();
    }
  }
  
  public final boolean hasListeners()
  {
    // The no-argument listener array includes listeners registered for the named property, so both
    // kinds count.
    return (this.changeSupport == null) ? false : this.changeSupport.getPropertyChangeListeners().length > 0;
  }
  
  public void onLastListenerRemoved() {}
  
  public final void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (listener == null) {
      return;
    }
    boolean flgold = hasListeners();
    if (this.changeSupport == null) {
      this.changeSupport = new PropertyChangeSupport(this);
    }
    this.changeSupport.addPropertyChangeListener(listener);
    if (!flgold) {
      onFirstListenerAdded();
    }
  }
  
  public PropertyChangeBroadcaster(String propertyName)
  {
    assert (propertyName != null);
    // Interning here is what makes the reference comparisons in the named methods work.
    this.propertyName = propertyName.intern();
  }
}
