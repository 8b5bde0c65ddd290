/*
 * Builds a fixed table mapping numeric codes to text labels once, at class initialization, and
 * looks labels up by code. The static block fills entries with labels taken alternately from two
 * decoder classes. If building the table throws, it logs the exception with a class reference and
 * leaves entries null. findMessage scans the table linearly for a matching index.
 */
package unnamed;

public class ErrorTable
{
    /**
     * Holds codes 1000 to 1057 with gaps, plus -998, 2999 and 10000, or null if the static block
     * failed.
     */
    public static final IndexedLabel[] entries;
    // Lazily loaded class reference handed to the logger when the table fails to build
    public static Class cachedClass;
    
    /**
     * Returns the label of the first entry whose index equals the argument, or an empty string
     * when none does; for example 1002 has no entry. If entries is null, reading its length throws
     * NullPointerException.
     */
    public String findMessage(final int index) {
        for (int i = 0; i < ErrorTable.entries.length; ++i) {
            if (ErrorTable.entries[i].index == index) {
                return ErrorTable.entries[i].label;
            }
        }
        return "";
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
     * the original as its cause; the cast is needed because initCause returns Throwable.
     */
    public static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
    
    static {
        // Starts as null so the final field is assigned exactly once, after the try, whether or
        // not the build succeeds.
        IndexedLabel[] array = null;
        try {
            // Each IndexedLabel gets the same code twice, so findMessage matches on that code
            // whichever argument is kept as index. Entry order does not matter to the linear
            // search.
            array = new IndexedLabel[] { new IndexedLabel(1000, 1000, StringDecoderA.decode("")), new IndexedLabel(1001, 1001, TextDecoder.decode("")), new IndexedLabel(1003, 1003, StringDecoderA.decode("")), new IndexedLabel(1005, 1005, TextDecoder.decode("")), new IndexedLabel(1006, 1006, StringDecoderA.decode("")), new IndexedLabel(1007, 1007, TextDecoder.decode("")), new IndexedLabel(1008, 1008, StringDecoderA.decode("")), new IndexedLabel(1009, 1009, TextDecoder.decode("")), new IndexedLabel(1010, 1010, StringDecoderA.decode("")), new IndexedLabel(1011, 1011, TextDecoder.decode("")), new IndexedLabel(1012, 1012, StringDecoderA.decode("")), new IndexedLabel(1013, 1013, TextDecoder.decode("")), new IndexedLabel(1014, 1014, StringDecoderA.decode("")), new IndexedLabel(1015, 1015, TextDecoder.decode("")), new IndexedLabel(1016, 1016, StringDecoderA.decode("")), new IndexedLabel(1017, 1017, TextDecoder.decode("")), new IndexedLabel(1018, 1018, StringDecoderA.decode("")), new IndexedLabel(1019, 1019, TextDecoder.decode("")), new IndexedLabel(1020, 1020, StringDecoderA.decode("")), new IndexedLabel(1021, 1021, TextDecoder.decode("")), new IndexedLabel(1022, 1022, StringDecoderA.decode("")), new IndexedLabel(1023, 1023, TextDecoder.decode("")), new IndexedLabel(1024, 1024, StringDecoderA.decode("")), new IndexedLabel(1025, 1025, TextDecoder.decode("")), new IndexedLabel(1026, 1026, StringDecoderA.decode("")), new IndexedLabel(1027, 1027, TextDecoder.decode("")), new IndexedLabel(1028, 1028, StringDecoderA.decode("")), new IndexedLabel(1029, 1029, TextDecoder.decode("")), new IndexedLabel(1030, 1030, StringDecoderA.decode("")), new IndexedLabel(1032, 1032, TextDecoder.decode("")), new IndexedLabel(1033, 1033, StringDecoderA.decode("")), new IndexedLabel(1034, 1034, TextDecoder.decode("")), new IndexedLabel(1035, 1035, StringDecoderA.decode("")), new IndexedLabel(1036, 1036, TextDecoder.decode("")), new IndexedLabel(1037, 1037, StringDecoderA.decode("")), new IndexedLabel(1038, 1038, TextDecoder.decode("")), new IndexedLabel(1039, 1039, StringDecoderA.decode("")), new IndexedLabel(1040, 1040, TextDecoder.decode("")), new IndexedLabel(1041, 1041, StringDecoderA.decode("")), new IndexedLabel(1042, 1042, TextDecoder.decode("")), new IndexedLabel(1043, 1043, StringDecoderA.decode("")), new IndexedLabel(1044, 1044, TextDecoder.decode("")), new IndexedLabel(1045, 1045, StringDecoderA.decode("")), new IndexedLabel(1046, 1046, TextDecoder.decode("")), new IndexedLabel(1047, 1047, StringDecoderA.decode("")), new IndexedLabel(1049, 1049, TextDecoder.decode("")), new IndexedLabel(1050, 1050, StringDecoderA.decode("")), new IndexedLabel(1051, 1051, TextDecoder.decode("")), new IndexedLabel(1052, 1052, StringDecoderA.decode("")), new IndexedLabel(1053, 1053, TextDecoder.decode("")), new IndexedLabel(1054, 1054, StringDecoderA.decode("")), new IndexedLabel(1057, 1057, TextDecoder.decode("")), new IndexedLabel(-998, -998, StringDecoderA.decode("")), new IndexedLabel(2999, 2999, TextDecoder.decode("")), new IndexedLabel(10000, 10000, StringDecoderA.decode("")) };
        }
        catch (Exception ex) {
            // Loads the class reference only when cachedClass is still null, then stores it there
            // before passing it to the logger.
            Logger2.log((ErrorTable.cachedClass != null) ? ErrorTable.cachedClass : (ErrorTable.cachedClass = loadClass("")), ex);
        }
        entries = array;
    }
}
