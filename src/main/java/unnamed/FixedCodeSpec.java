/*
 * Type registry entry with fixed answers: getCode returns the block-size constant 16 and getTable
 * returns the one shared static code array.
 */
package unnamed;

public final class FixedCodeSpec
  extends TypeRegistry
{
  public static final short BLOCK_SIZE = 16;
  public static final String DEFAULT_NAME = "";
  public static final short[] DEFAULT_CODES = { 128, 0, 0 };
  
  public static final short TERMINATOR = 37;
  
  @Override
  public short getCode() {
    return BLOCK_SIZE;
  }
  
  @Override
  public short[] getTable()
  {
    // The static array itself is returned, so a caller that writes into it changes it for every
    // later caller.
    return DEFAULT_CODES;
  }
  
  @Override
  public String getName3()
  {
    return "";
  }
}
