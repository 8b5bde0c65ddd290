/*
 * Palette registry entry reporting code 43, the TAG name and a one-entry RGB table.
 */
package unnamed;

public final class ColorPalette4 extends TypeRegistry {

    public ColorPalette4() {}
    
    @Override
    public short getCode() {
        return 43;
    }

    @Override
    public short[] getTable() {
        return PALETTE;
    }

    @Override
    public String getName3() {
        return TAG;
    }

    public static final short CODE = 43;
    
    public static final String TAG = "";
    
    /**
     * getTable returns this same array, so changes made through it reach every caller.
     */
    public static final short[] PALETTE = { 
    		
			0xff,	// R
            0xff,	// G
            0x99,	// B	
			};
}
