package unnamed;

import java.util.Locale;

/**
 * Message patterns of the maths and clustering classes; each stands for itself by its name.
 */
public enum ErrorCode implements LocalizedName {
    ARITHMETIC_ERROR,
    BRACKETING_FAILED,
    DEFAULT_BASE_CONFIG,
    DEFAULT_FAILURE,
    ELEMENT_AT_INDEX,
    EMPTY_CLUSTER,
    NUMBER_TOO_SMALL,
    SCALE,
    SCALE_CONSTRAINT,
    SHAPE,
    STATISTIC_NOT_EMPTY;

    @Override
    public String getSourceString() {
        return name();
    }

    @Override
    public String getLocalizedString(Locale locale) {
        return name();
    }
}
