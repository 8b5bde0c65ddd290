package unnamed;

/**
 * Chooses between values depending on a condition evaluated at the current position.
 */
public final class Condition2 extends ComponentDispatcher {
   
   /**
    * Tests whether the value at the given position converts to {@code true}.
    * <p>
    * A value that converts to no boolean counts as {@code false}.
    */
   public static boolean evaluate(final Value value, final int n, final int dims)
         throws ErrorCodeException
   {
      final Value pixelValue = FunctionUtils.slice(value, n, dims);            
      final Boolean test = FunctionUtils.toBoolean(pixelValue, false);
      return (test == null) ? false : test;
   }
   
   /**
    * Returns {@code b} when the condition {@code a} holds and {@code c} otherwise.
    * A null result is replaced by the error value.
    */
   public Value combine(final int n, final int d, final Value a, final Value b, final Value c) {
      boolean condition = false;
      try {
         condition = evaluate(a, n, d);
      } catch (final ErrorCodeException e) {
         return e.getErrorCode();
      } 
      final Value value = condition ? b : c;
      if (value == ValueConstants.MISSING_ARGUMENT) {
         return BlankValue.INSTANCE;
      }      
      return value;      
   }

   /**
    * Returns {@code c} when the condition {@code a} holds and {@code FALSE} otherwise.
    * A null result is replaced by the error value.
    */
   public Value combinePair(final int n, final int dims, final Value a, final Value c) {      
      boolean clause = false;
      try {
         clause = evaluate(a, n, dims);
      } catch (final ErrorCodeException e) {
         return e.getErrorCode();
      }      
      final Value nil = BooleanConstant.FALSE;
      if (clause) {
         if (c == ValueConstants.MISSING_ARGUMENT) {
            return BlankValue.INSTANCE;
         } else {
            return c;
         } 
      }
      return nil;      
   }
}
