package unnamed;

import java.util.Locale;

/**
 * The kinds of names whose rules and word lists the converter loads.
 */
public enum Scheme {
    PREFIXED, SUFFIX, GENERIC;

    /** The part of the resource names that belongs to this scheme. */
    public String getPattern() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
