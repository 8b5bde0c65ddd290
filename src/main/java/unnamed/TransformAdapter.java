/*
 * Exposes a ValueTransformer as a Transform2 over DecimalBase; each transform call forwards its
 * value to the transformer.
 */
package unnamed;

public class TransformAdapter implements Transform2<DecimalBase> {
   public final ValueTransformer transformer;
   public final QuadratureIntegrator context;

   public DecimalBase transform(DecimalBase value) {
      return this.transformer.apply(value);
   }

   public TransformAdapter(QuadratureIntegrator context, ValueTransformer transformer) {
      this.context = context;
      this.transformer = transformer;
   }
}
