/*
 * A varargs function whose every component evaluates to BooleanConstant.FALSE.
 */
package unnamed;

public final class DefaultResult extends VarargsFunction {

   /**
    * Ignores all inputs
    */
   public Value at(int component, int dims) {          
      return BooleanConstant.FALSE;
   }
   
}
