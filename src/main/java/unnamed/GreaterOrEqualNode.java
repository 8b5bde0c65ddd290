/*
 * Evaluates a two-child greater-or-equal comparison to Boolean.TRUE or Boolean.FALSE, returning
 * NO_VALUE as soon as a child yields it, so the right child is skipped when the left yields
 * NO_VALUE.
 */
package unnamed;

public final class GreaterOrEqualNode extends ComparisonExpression {
   @Override
   public Object evaluateWith(ChangeTrackingWrapper context) throws ProcessingException3 {
      Object left;
      if ((left = this.children[0].evaluateWith(context)) == SettingsBase.NO_VALUE) {
         return SettingsBase.NO_VALUE;
      } else {
         Object right;
         if ((right = this.children[1].evaluateWith(context)) == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
         } else if (left == right) {
            return Boolean.TRUE;
         } else {
            return left != null && right != null ? (this.compareValues(left, right) >= 0 ? Boolean.TRUE : Boolean.FALSE) : Boolean.FALSE;
         }
      }
   }

   public GreaterOrEqualNode(int arity) {
      super(arity);
   }
}
