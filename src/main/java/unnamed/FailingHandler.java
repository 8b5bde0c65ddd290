/*
 * Rejects every int: accept always throws FunctionEvaluationException carrying the value, and the
 * HandlerAccess argument is ignored.
 */
package unnamed;

public class FailingHandler implements IntVisitor {
   public void accept(int value) {
      throw new FunctionEvaluationException(value);
   }

   public FailingHandler(HandlerAccess access) {
      this();
   }

   private FailingHandler() {
   }
}
