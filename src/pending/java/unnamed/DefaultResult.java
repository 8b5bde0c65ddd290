package unnamed;

public final class DefaultResult extends VarargsFunction {

   /**
    * Ignores all inputs
    */
   public Value evaluate(int component, int dims) {          
      return BooleanValue.FALSE;
   }
   
}
