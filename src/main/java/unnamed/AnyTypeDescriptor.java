/*
 * A Binder that only answers type questions: every target is reported writeable with value type
 * Object. Reading, getting or setting a value, and adding, removing or listing listeners, all
 * throw UnsupportedOperationException. The ListBinding passed to the constructor is kept in the
 * public holder field.
 */
package unnamed;

public final class AnyTypeDescriptor extends Binder {
  public final ListBinding holder;

  @Override
  public boolean isReadable(Object target) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isWriteable(Object target) {
    return true;
  }

  @Override
  public Class<Object> getValueType(Object target) {
    return Object.class;
  }

  @Override
  public Listener3[] getListeners(Object t) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setValue(Object target, Object value) {
    throw new UnsupportedOperationException();
  }

  public AnyTypeDescriptor(ListBinding listBinding) {
    this.holder = listBinding;
  }

  @Override
  public void addListener(Object target, Listener3 listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getValue(Object target) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeListener(Object target, Listener3 listener) {
    throw new UnsupportedOperationException();
  }
}
