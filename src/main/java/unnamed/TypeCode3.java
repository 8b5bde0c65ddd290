/*
 * Maps integer codes to TypeCode3 objects: codes 0 to 6 and 255 return the same static constant on
 * every call, and any other code gets a new object with a generic name.
 */
package unnamed;

public class TypeCode3 extends CodedEnum {
    public static TypeCode3 fromCode(int a) {
        if (a == 0) {
            return CODE_0;
        }
        if (a == 1) {
            return CODE_1;
        }
        if (a == 2)
            return CODE_2;
        if (a == 3) {
            return CODE_3;
        }
        if (a == 4) {
            return CODE_4;
        }
        if (a == 5) {
            return CODE_5;
        }
        if (a == 6) {
            return CODE_6;
        }
        if (a == 255) {
            return CODE_255;
        }
        // Codes outside the listed set are not cached; each call builds a fresh object.
        return new TypeCode3(a, MedianCutQuantizer.unscramble(""));

    }

    /**
     * Private constructor: instances come only from fromCode and the constants below.
     */
    private TypeCode3(int a, String nA) {
        super(a, nA);
    }

    public static final TypeCode3 CODE_0 = new TypeCode3(0, AbstractImageFilter.unscramble(""));
    public static final TypeCode3 CODE_1 = new TypeCode3(1, MedianCutQuantizer.unscramble(""));
    public static final TypeCode3 CODE_2 = new TypeCode3(2, AbstractImageFilter.unscramble(""));
    public static final TypeCode3 CODE_3 = new TypeCode3(3, MedianCutQuantizer.unscramble(""));
    public static final TypeCode3 CODE_4 = new TypeCode3(4, AbstractImageFilter.unscramble(""));
    public static final TypeCode3 CODE_5 = new TypeCode3(5, MedianCutQuantizer.unscramble(""));
    public static final TypeCode3 CODE_6 = new TypeCode3(6, AbstractImageFilter.unscramble(""));
    public static final TypeCode3 CODE_255 = new TypeCode3(255, MedianCutQuantizer.unscramble(""));
}
