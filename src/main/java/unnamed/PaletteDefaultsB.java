/*
 * Registry entry with code 13, an empty name and the table 255, 255, 0, all set in a static
 * initializer.
 */
package unnamed;

public final class PaletteDefaultsB extends TypeRegistry {
   @Override
   public short getCode() {
      // This literal repeats defaultCode, so changing one without the other makes them disagree.
      return 13;
   }

   @Override
   public short[] getTable() {
      // The static array itself is returned, so writes by a caller are seen everywhere.
      return defaultValues;
   }

   @Override
   public String getName3() {
      return defaultName;
   }

   public static final short defaultCode;
   public static final short[] defaultValues;
   public static final String defaultName;
   public static final short defaultCodeAlt;

   static {
      defaultCodeAlt = 34;
      defaultValues = new short[] { 70 + 185, 70 + 185, 0 };
      defaultName = "";
      defaultCode = 13;
   }
}
