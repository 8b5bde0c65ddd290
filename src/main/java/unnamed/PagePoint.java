package unnamed;

import java.util.Comparator;

/**
 * One IPTC record: its type and its text.
 */
public class PagePoint {
    /** Orders records by their type code. */
    public static final Comparator COMPARATOR = new Comparator() {
        public int compare(Object a, Object b) {
            return ((PagePoint) a).type.code - ((PagePoint) b).type.code;
        }
    };

    public final Kind2 type;
    public final String value;

    public PagePoint(Kind2 type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getLabel() {
        return type.label;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return type.label + ": " + value;
    }
}
