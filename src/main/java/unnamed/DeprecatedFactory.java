/*
 * Deprecated subclass that only passes its parent, size and source on to the BatchEvaluator
 * constructor.
 */
package unnamed;

@Deprecated
public class DeprecatedFactory extends BatchEvaluator<VectorFunction> implements Factory2 {

   public DeprecatedFactory(Factory2 parent, int size, DoubleArraySource source) {
      super(parent, size, source);
   }
}
