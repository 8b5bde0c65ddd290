package unnamed;

import java.util.Locale;

/**
 * Message patterns of the maths exceptions; each stands for itself by its name.
 */
public enum MessageKey implements LocalizedName {
    CANNOT_INVERT_ZERO,
    ILL_CONDITIONED_OPERATOR,
    NAME_AND_INDEX,
    NAME_INDEX_AND_TYPE,
    NO_DATA,
    NON_POSITIVE_DEFINITE_OPERATOR,
    NON_SYMMETRIC_OPERATOR,
    SINGULAR_MATRIX,
    SINGULAR_OPERATOR,
    SINGULAR_VALUE_CUTOFF_TOO_LARGE;

    @Override
    public String getSourceString() {
        return name();
    }

    @Override
    public String getLocalizedString(Locale locale) {
        return name();
    }
}
