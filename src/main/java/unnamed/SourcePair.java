/*
 * Pairs a BaseValue with a Field2 in two final fields set once by the constructor.
 */
package unnamed;

public class SourcePair {
   public final BaseValue   first;
   public final Field2   second;

   public SourcePair(BaseValue value, Field2 field) {
      this.first = value;
      this.second = field;
   }
}
