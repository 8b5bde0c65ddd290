package unnamed;

import javax.annotation.Nonnull;

/**
 * The image processing directory of a {@link MetadataReader1}: among its values, the levels of red and blue of
 * the white balance, in 256ths.
 */
public class DefaultGlaNode extends BaseProfile {

    private static final long serialVersionUID = 1L;

    private static final Integer WHITE_BALANCE_LEVELS = Integer.valueOf(0x0100);

    /** Whether the directory holds the levels of red and blue, both set. */
    public boolean isValid() {
        if (!hasValue(WHITE_BALANCE_LEVELS)) {
            return false;
        }
        final int[] levels = getIntArray(WHITE_BALANCE_LEVELS);
        return levels.length >= 2 && levels[0] > 0 && levels[1] > 0;
    }

    /** The levels of red and blue. */
    @Nonnull
    public int[] getBounds() {
        return getIntArray(WHITE_BALANCE_LEVELS);
    }
}
