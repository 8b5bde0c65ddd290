package unnamed;

import java.io.Serializable;

/**
 * A graph of timed components, with the seed and order it was built with and the
 * coefficients of its links; it is serialized through its {@link SerializedState}.
 */
public class Graph implements Serializable {
  private static final long serialVersionUID = 20130207L;
  private final long seed;
  private final int order;
  private final Timestamped[] components;
  private final long[][] coefficients;

  public Graph(long seed, int order, Timestamped[] components, long[][] coefficients) {
    this.seed = seed;
    this.order = order;
    this.components = components;
    this.coefficients = coefficients;
  }

  private Object writeReplace() {
    return new SerializedState(seed, order, components, coefficients);
  }
}
