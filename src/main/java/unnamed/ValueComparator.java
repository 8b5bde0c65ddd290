/*
 * Base for comparison functions. applyBinary resolves both arguments at the calling cell, orders
 * them with compareValues, and lets the subclass turn the sign of the result into a boolean
 * through accepts. A failure while resolving an argument returns its error code in place of a
 * boolean. The shared operator instances are exposed as static constants.
 */
package unnamed;

public abstract class ValueComparator extends TwoArgFunction {
   public static final Function2 EQUAL_OP;
   public static final Function2 AND_OP = new AndOperation();
   public static final Function2 LESS_OP;
   public static final Function2 GREATER_OP;
   public static final Function2 NOT_OP;
   public static final Function2 OR_OP = new OrOperation();

   static {
      EQUAL_OP = new EqualOperation();
      NOT_OP = new NotOperation();
      GREATER_OP = new NegativeValueMatcher();
      LESS_OP = new LessOperation();
   }

   /**
    * Compares an empty default against the value. Blank gives 0, true gives -1, false gives 0, and
    * a non-empty string gives -1; a number is compared as 0.0 against its double. Any other type
    * throws IllegalArgumentException.
    */
   private static int compareToZero(Value value) {
      if (value == BlankValue.INSTANCE) {
         return 0;
      } else if (value instanceof BooleanConstant) {
         BooleanConstant booleanValue = (BooleanConstant)value;
         return booleanValue.getValue() ? -1 : 0;
      } else if (value instanceof NumberValue) {
         NumberValue numberValue = (NumberValue)value;
         return DoubleComparator.compare(0.0D, numberValue.toDouble());
      } else if (value instanceof StringValue) {
         StringValue stringValue = (StringValue)value;
         return stringValue.getValue().length() < 1 ? 0 : -1;
      } else {
         throw new IllegalArgumentException(MessageStrings.decode("") + value.getClass().getName() + Validate.j((Object)""));
      }
   }


   /**
    * Receives the sign-like result of compareValues and decides the boolean outcome.
    */
   public abstract boolean accepts(int ifExp);

   /**
    * A blank side stands in for the empty value of the other side's type; otherwise booleans rank
    * above strings, and strings above numbers. For example, blank against 5 gives compare(0.0,
    * 5.0), which is negative, and 5 against blank negates it to positive.
    */
   private static int compareValues(Value left, Value right) {
      if (left == BlankValue.INSTANCE) {
         return compareToZero(right);
      } else if (right == BlankValue.INSTANCE) {
         return -compareToZero(left);
      } else {
         if (left instanceof BooleanConstant) {
            if (right instanceof BooleanConstant) {
               BooleanConstant leftBoolean = (BooleanConstant)left;
               BooleanConstant rightBoolean = (BooleanConstant)right;
               if (leftBoolean.getValue() == rightBoolean.getValue()) {
                  return 0;
               }

               // For unequal booleans, true counts as the greater value.
               return leftBoolean.getValue() ? 1 : -1;
            }

            return 1;
         }

         if (right instanceof BooleanConstant) {
            return -1;
         }

         if (left instanceof StringValue) {
            if (right instanceof StringValue) {
               StringValue leftString = (StringValue)left;
               StringValue rightString = (StringValue)right;
               // Strings are ordered without regard to case, so "abc" and "ABC" compare equal.
               return leftString.getValue().compareToIgnoreCase(rightString.getValue());
            }

            return 1;
         }

         if (right instanceof StringValue) {
            return -1;
         }

         // Only two numbers are left to compare here; any other mix of types throws
         // IllegalArgumentException.
         if (left instanceof NumberValue && right instanceof NumberValue) {
            NumberValue leftNumber = (NumberValue)left;
            NumberValue rightNumber = (NumberValue)right;
            return DoubleComparator.compare(leftNumber.toDouble(), rightNumber.toDouble());
         } else {
            throw new IllegalArgumentException(Validate.j((Object)"") + left.getClass().getName() + MessageStrings.decode("") + right.getClass().getName() + Validate.j((Object)""));
         }
      }
   }

   public Value applyBinary(int row, int column, Value leftArg, Value rightArg) {
      Value left;
      Value right;
      try {
         left = FunctionUtils.resolveValue(leftArg, row, column);
         right = FunctionUtils.resolveValue(rightArg, row, column);
      } catch (ErrorCodeException e) {
         return e.getErrorCode();
      }

      // An IllegalArgumentException from compareValues for unsupported types is not caught here
      // and reaches the caller.
      int comparison = compareValues(left, right);
      boolean result = this.accepts(comparison);
      return BooleanConstant.of(result);
   }
}
