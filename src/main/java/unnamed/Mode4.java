package unnamed;

import java.util.Locale;

/**
 * The modes of conversion: approximate or exact, and the common rules that every mode applies first.
 */
public enum Mode4 {
    APPROXIMATE, EXACT, UNSPECIFIED;

    /** The part of the resource names that belongs to this mode. */
    public String getPattern() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
