/*
 * Collects int constants. Those named TYPE_ hold 32-bit type codes, and the rest are small
 * numbers. Classes implementing the interface can use them unqualified.
 */
package unnamed;

public interface Jp2Codes {

    /**
     * ONE and ONE_ALT share 1, and ZERO, ZERO_ALT and ZERO_OTHER share 0, so no single switch can
     * use two of them as case labels.
     */
    public static final int ONE = 1;
    public static final int ONE_ALT = 1;
    public static final int TYPE_DP2I = 1685074537;
    public static final int TYPE_CDEF = 1667523942;
    public static final int ZERO = 0;
    public static final int ZERO_ALT = 0;
    public static final int SIXTEEN = 16;
    public static final int TWO_FIFTY_SIX = 256;
    public static final int TYPE_URL = 1970433056;
    public static final int SEVEN = 7;
    public static final int TYPE_BPCC = 1651532643;
    public static final int TYPE_UUID = 1970628964;
    public static final int TYPE_CMAP = 1668112752;
    public static final int TYPE_JP = 1783636000;
    public static final int TYPE_IHDR = 1768449138;
    public static final int TYPE_JP2H = 1785737832;
    public static final int TYPE_RES = 1919251232;
    public static final int TYPE_RESD = 1919251300;
    public static final int ZERO_OTHER = 0;
    public static final int TYPE_UINF = 1969843814;
    public static final int TYPE_JP2 = 1785737760;
    public static final int TYPE_XML = 2020437024;
    public static final int TYPE_PCLR = 1885564018;
    public static final int TYPE_FTYP = 1718909296;
    public static final int TYPE_UCST = 1969451892;
    public static final int TYPE_COLR = 1668246642;
    public static final int SEVENTEEN = 17;
    public static final int TYPE_JP2C = 1785737827;
    public static final int TYPE_RESC = 1919251299;
    public static final int EIGHTEEN = 18;

}
