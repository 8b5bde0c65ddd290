/*
 * Adapts a transform and a matrix function into a model function. toPair reads the primer's array
 * once and passes it to createInitial, which wraps the transformed array in an ArrayDataSource,
 * and to toObservation, which wraps the model's value in a RealMatrixImpl.
 */
package unnamed;

public class ModelAdapter implements ModelFunction {
  private final MatrixFunction model;

  private final Transform factory;


  @Override
public Pair<DataSource, EventHandlerRef> toPair(DataSource primer) {
    // Both halves of the pair are built from this one array.
    final double[]  parameters  = primer.toArray();
    final DataSource epochs = createInitial(parameters);
    final EventHandlerRef           measurements = toObservation(parameters);
    return new Pair<DataSource, EventHandlerRef>(epochs, measurements);
  }


  @Override
public DataSource createInitial(double[] times) {
    return new ArrayDataSource(factory.transform(times), false);
  }


  public ModelAdapter(Transform transform, MatrixFunction model) {
    this.factory = transform;
    this.model   = model;
  }


@Override
public EventHandlerRef toObservation(double[] doubles) {
    return new RealMatrixImpl(model.value(doubles), false);
  }
}
