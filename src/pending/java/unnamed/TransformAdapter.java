package unnamed;

public class TransformAdapter implements Transform2<TransformValue> {
   public final ValueTransformer transformer;
   public final QuadratureIntegrator context;

   public TransformValue transform(TransformValue value) {
      return this.transformer.apply(value);
   }

   public TransformAdapter(QuadratureIntegrator context, ValueTransformer transformer) {
      this.context = context;
      this.transformer = transformer;
   }
}
