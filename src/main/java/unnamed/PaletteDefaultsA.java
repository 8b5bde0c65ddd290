/*
 * Registry entry with the fixed code 55, an empty name and the table 150, 150, 150.
 */
package unnamed;

public final class PaletteDefaultsA extends TypeRegistry {
   @Override
   public short[] getTable() {
      // The shared static array itself is returned, so a caller writing into it changes the table
      // for every user.
      return defaultValues;
   }

   public static final short[] defaultValues = new short[] { 150, 150, 150};
   public static final short defaultCode = 55;
   public static final String defaultName = "";

   @Override
   public String getName3() {
      return defaultName;
   }

   @Override
   public short getCode() {
      return defaultCode;
   }
}
