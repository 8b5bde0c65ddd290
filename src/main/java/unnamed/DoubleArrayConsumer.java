/*
 * Callback that receives a Graph together with an array of doubles.
 */
package unnamed;

public interface DoubleArrayConsumer {
   void accept(Graph graph, double[] values);
}
