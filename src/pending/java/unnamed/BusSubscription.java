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
    MessageBus.dispatcherOf(bus).getRegistry().register(subscriber, this);
  }

  public void unsubscribe()
  {
    MessageBus.dispatcherOf(bus).getRegistry().unregister(subscriber, this);
    subscriber = null;
  }

  public void onEvent(AbstractNode event)
  {
    if (event.isFinished()) {
      bus.release(this);
    }
  }
}
