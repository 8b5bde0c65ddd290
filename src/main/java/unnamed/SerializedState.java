package unnamed;

import java.io.Serializable;

/**
 * Holds the state of a {@link Graph} and can build a graph from it.
 */
public class SerializedState implements Serializable {
  /**
   * Serial UID.
   */
  private static final long serialVersionUID = 20130207L;

  private final long seed;

  private final int order;

  private final Timestamped[] components;

  private final long[][] coefficients;

  /**
   * Return a {@link Graph} built from the stored state.
   *
   * @return a graph for the stored state
   */
  private Object readResolve() {
    return new Graph(seed, order, components, coefficients);
  }

  /**
   * Constructs the state holder from members of {@link Graph} class.
   *
   * @param seed seed
   * @param order order
   * @param components components
   * @param coefficients coefficients
   */
  public SerializedState(long seed, int order, Timestamped[] components, long[][] coefficients) {
    this.seed = seed;
    this.order = order;
    this.components = components;
    this.coefficients = coefficients;
  }
}
