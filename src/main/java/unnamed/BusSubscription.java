/*
 * Registers itself for one subscriber on the bus dispatcher's source property when constructed. It
 * releases itself from the bus when an event reports a changed value, and unsubscribe removes the
 * registration.
 */
package unnamed;

public final class BusSubscription
  implements Listener3
{
  public final MessageBus bus;
  private Object subscriber;

  public BusSubscription(MessageBus bus, Object subscriber)
  {
    this.bus = bus;
    this.subscriber = subscriber;
    MessageBus.dispatcherOf(bus).getSourceProperty().addListener(subscriber, this);
  }

  public void unsubscribe()
  {
    MessageBus.dispatcherOf(bus).getSourceProperty().removeListener(subscriber, this);
    // Dropping the reference lets the subscriber be collected once it is no longer registered.
    subscriber = null;
  }

  public void onEvent(AbstractNode event)
  {
    if (event.hasValueChanged()) {
      bus.release(this);
    }
  }
}
