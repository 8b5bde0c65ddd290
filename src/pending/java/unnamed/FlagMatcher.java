package unnamed;

public final class FlagMatcher extends ColorTransform {
   @Override
   public boolean matches(Instruction i) {
      return i == TypeCode4.FORTY_TWO;
   }
}
