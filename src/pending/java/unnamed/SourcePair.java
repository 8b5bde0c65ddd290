package unnamed;

public class SourcePair {
   public final Field2   first;
   public final BaseValue   second;

   public SourcePair(BaseValue value, Field2 field) {
      this.first = field;
      this.second = value;
   }
}
