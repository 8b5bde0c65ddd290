/*
 * Maps a value to a count wrapped in a NumberValue: a Limit gives its limit, a ShapeFactory gives
 * 1, and anything else yields TypeCode4.FIFTEEN. fieldId and numValues do not affect the result.
 */
package unnamed;

public final class ComponentSelector extends AbstractCombiner {
   public Value combineOne(int fieldId, int numValues, Value value) {
      int valueCount;

      if (value instanceof Limit) {
         valueCount = ((Limit)value).getLimit();
      } else {
         if (!(value instanceof ShapeFactory)) {
            return TypeCode4.FIFTEEN;
         }

         valueCount = 1;
      }

      return new NumberValue(valueCount);
   }
}
