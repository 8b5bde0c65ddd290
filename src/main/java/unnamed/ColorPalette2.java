package unnamed;

final public
class ColorPalette2
extends TypeRegistry
{
    @Override
    public short[] getTable()
    {
        // Returns the shared static array itself, so a caller writing into it changes the table
        // for every later caller.
        return ColorPalette2.COLOR_VALUES;
    }
    
    @Override
    public short getCode()
    {
        return ColorPalette2.SIZE_CODE;
    }
    
    @Override
    public String getName3()
    {
        return ColorPalette2.DESCRIPTION;
    }
    
    public final static String DESCRIPTION = 
        "";
    
    public final static short SIZE_CODE =
        (short)(31);
        
    public final static short[] COLOR_VALUES =
        new short[] {204, 204, 255};
}
