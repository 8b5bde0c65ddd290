/*
 * Defines a closed set of twelve constants, each pairing a label with three Angles values; the
 * constructor is private, so no other instances can be made outside this class. toString gives the
 * label and the getters expose the three slots in order. The triples cover every ordering of the
 * three distinct Angles values (six constants) and every pattern in which the first and third
 * slots repeat around a different middle value (six more).
 */
package unnamed;

import de.schlichtherle.license.CON;
import unnamed.ImageHeader;

public final class SegmentStyle {

    /**
     * Returned by toString; it comes from a string helper during class initialization.
     */
    private final String label;
    private final Angles styleA;
    private final Angles styleB;
    private final Angles styleC;

    // <editor-fold defaultstate="collapsed" desc="static properties">
    public static final SegmentStyle ALPHA = new SegmentStyle(ImageHeader.decodeString(""),
                                                      Angles.FIRST,
                                                      Angles.THIRD,
                                                      Angles.SECOND);
    /**
     * BETA is the first constant whose first and third slots hold the same Angles value, here
     * FIRST around SECOND.
     */
    public static final SegmentStyle BETA = new SegmentStyle(CON.j((Object) ""),
            Angles.FIRST,
            Angles.SECOND,
            Angles.FIRST);
    public static final SegmentStyle GAMMA = new SegmentStyle(ImageHeader.decodeString(""),
            Angles.THIRD,
            Angles.SECOND,
            Angles.THIRD);
    public static final SegmentStyle DELTA = new SegmentStyle(ImageHeader.decodeString(""),
            Angles.SECOND,
            Angles.THIRD,
            Angles.SECOND);
    public static final SegmentStyle EPSILON = new SegmentStyle(ImageHeader.decodeString(""),
            Angles.THIRD,
            Angles.SECOND,
            Angles.FIRST);
    public static final SegmentStyle ZETA = new SegmentStyle(ImageHeader.decodeString(""),
            Angles.FIRST,
            Angles.THIRD,
            Angles.FIRST);
    public static final SegmentStyle ETA = new SegmentStyle(ImageHeader.decodeString(""),
            Angles.SECOND,
            Angles.THIRD,
            Angles.FIRST);
    public static final SegmentStyle THETA = new SegmentStyle(CON.j((Object) ""),
            Angles.SECOND,
            Angles.FIRST,
            Angles.THIRD);
    public static final SegmentStyle IOTA = new SegmentStyle(CON.j((Object) ""),
            Angles.THIRD,
            Angles.FIRST,
            Angles.THIRD);
    public static final SegmentStyle KAPPA = new SegmentStyle(CON.j((Object) ""),
            Angles.FIRST,
            Angles.SECOND,
            Angles.THIRD);
    public static final SegmentStyle LAMBDA = new SegmentStyle(CON.j((Object) ""),
            Angles.THIRD,
            Angles.FIRST,
            Angles.SECOND);
    public static final SegmentStyle MU = new SegmentStyle(CON.j((Object) ""),
            Angles.SECOND,
            Angles.FIRST,
            Angles.SECOND);
    // </editor-fold>  

    //<editor-fold defaultstate="collapsed" desc="constructor">
    private SegmentStyle(final String label,
             final Angles styleA,
             final Angles styleB,
             final Angles styleC) {
        // All four fields are final and set only here, so each constant's label and triple never
        // change after class initialization.
        this.label = label;
        this.styleA = styleA;
        this.styleB = styleB;
        this.styleC = styleC;
    }
    //</editor-fold> 

    //<editor-fold defaultstate="collapsed" desc="getter">

    public Angles getStyleA() {
        return styleA;
    }

    public Angles getStyleB() {
        return styleB;
    }

    public Angles getStyleC() {
        return styleC;
    }

    // </editor-fold> 

    @Override
    public String toString() {
        // Returns the stored label rather than the constant's field name.
        return label;
    }
}
