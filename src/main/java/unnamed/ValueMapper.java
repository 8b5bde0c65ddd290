/*
 * Maps a Limit to its value, a ShapeFactory to 1, and anything else, null included, to
 * TypeCode4.FIFTEEN.
 */
package unnamed;

public final class ValueMapper extends AbstractCombiner {

  public Value combineOne(int column, int type, Value value) {
    int num;
    if (value instanceof Limit) {
      num = ((Limit)value).getValue();
    } else {
      if (value instanceof ShapeFactory) {
        num = 1;
      } else {
        return TypeCode4.FIFTEEN;
      }
    }
    return new NumberValue(num);
  }
}
