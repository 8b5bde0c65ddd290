/*
 * Wraps another EventListener2, adding each record's size to a running count and then forwarding
 * the record.
 */
package unnamed;

public final class CountingSink implements EventListener2 {
  private int count;
  private final EventListener2 delegate;

  public void setCount(int count) {
    this.count = count;
  }

  @Override
  public void visitRecord(Entry2 event) {
    // The size is added before delegating, so the count still includes the record if the delegate
    // throws.
    count += event.getRecordSize();
    delegate.visitRecord(event);
  }

  public int getCount() {
    return count;
  }

  public CountingSink(EventListener2 delegate, int currentCount) {
    this.delegate = delegate;
    this.count = currentCount;
  }
}
