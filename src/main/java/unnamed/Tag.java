/*
 * Maps integer codes to Tag instances. Codes 1, 2 and -1 return shared constants, and every other
 * code gets a new Tag, so identity comparison works only for those three.
 */
package unnamed;

public class Tag extends CodedEnum {

    public static final Tag ONE = new Tag(1, DocumentWriter.decodeString("")); 

    public static final Tag TWO = new Tag(2, UnitConverter.decodeString("")); 

    public static final Tag UNKNOWN = new Tag(0xFFFF, DocumentWriter.decodeString("")); 

    public static Tag of(int code) {
        if (code == 1) {
            return ONE;
        }
        
        if (code == 2) {
            return TWO;
        }
        
        if (code == -1) {
            return UNKNOWN;
        }

        return new Tag(code, UnitConverter.decodeString(""));
    }
    
    private Tag(int code, String desc) {
        super(code, desc);
    }
}
