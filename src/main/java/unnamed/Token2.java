/*
 * A TypeRegistry entry that reports code 28, an empty name and a fixed three-element short table.
 */
package unnamed;

public final class Token2
extends TypeRegistry
{

   public static final short[] data =
   { 102,0,102};

   public static final String name = "";

   public static final short code = 28;
   
   
   @Override
   public String getName3(){
       return name;
   }

   @Override
   public short getCode()
   {
     return code;
   }

   @Override
   public short[] getTable()
   {
     return data;
   }
}
