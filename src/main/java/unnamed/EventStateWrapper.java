/*
 * Wraps the evaluator produced by the inherited evaluate method in a WrappedEvaluator that also
 * carries the event handler given at construction.
 */
package unnamed;

public final class EventStateWrapper extends EventStateBase {

  public final EventHandlerRef eventHandler;

  public EventStateWrapper(
      final Evaluator4 source,
      final EventHandlerRef eventHandler) {
    super(source);
    this.eventHandler = eventHandler;
  }

  @Override
  public EventEvaluator evaluate(
      final DataSource implementation) {

    return new WrappedEvaluator(
        super.evaluate(implementation), this.eventHandler);
  }
}
