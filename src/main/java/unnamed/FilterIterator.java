package unnamed;

/**
 * Returns its argument cast to String; any other type throws ClassCastException.
 */
public class FilterIterator {
    public static String j(Object s) {
        return (String) s;
    }
}
