package unnamed;

/**
 * The field of the decimal numbers of a fixed count of base-10000 words: it holds that count, the
 * rounding mode and the status flags that the operations raise.
 */
public class DecimalField implements FieldContext<DecimalBase> {

    /** How the last kept word is rounded. */
    public enum RoundingMode {
        ROUND_DOWN,
        ROUND_UP,
        ROUND_HALF_UP,
        ROUND_HALF_DOWN,
        ROUND_HALF_EVEN,
        ROUND_HALF_ODD,
        ROUND_CEIL,
        ROUND_FLOOR
    }

    /** Status flags. */
    public static final int FLAG_INVALID = 1;
    public static final int FLAG_DIV_ZERO = 2;
    public static final int FLAG_OVERFLOW = 4;
    public static final int FLAG_UNDERFLOW = 8;
    public static final int FLAG_INEXACT = 16;

    private final int radixDigits;
    private RoundingMode roundingMode = RoundingMode.ROUND_HALF_EVEN;
    private int flags;

    /**
     * @param decimalDigits the least count of decimal digits that the numbers hold
     */
    public DecimalField(int decimalDigits) {
        this.radixDigits = decimalDigits < 13 ? 4 : (decimalDigits + 3) / 4;
    }

    /** @return the count of base-10000 words of the numbers of this field */
    public int getStatus() {
        return radixDigits;
    }

    /** Raises the given status flags; those raised before stay raised. */
    public void setStatus(int bits) {
        flags |= bits & (FLAG_INVALID | FLAG_DIV_ZERO | FLAG_OVERFLOW | FLAG_UNDERFLOW | FLAG_INEXACT);
    }

    /** @return the status flags raised so far */
    public int getFlags() {
        return flags;
    }

    public void clearFlags() {
        flags = 0;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode mode) {
        this.roundingMode = mode;
    }

    @Override
    public DecimalBase getZero() {
        return new DecimalBase(this);
    }

    @Override
    public DecimalBase getOne() {
        return new DecimalBase(this, 1);
    }

    @Override
    public Class<? extends Element3<DecimalBase>> getFieldType() {
        return DecimalBase.class;
    }
}
