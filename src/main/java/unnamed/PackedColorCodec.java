package unnamed;

public class PackedColorCodec implements ColorEncoding {

    /**
     * The value for this color.
     */
    private int value;

    /**
     * When {@code false}, {@link #encodePacked(int)} sets bit 15.
     */
    private boolean positive;

    /**
     * Constructor for this instance of PackedColorCodec.
     *
     * @param value The value for this color.
     */
    public PackedColorCodec(int value) {
        this(value, false);
    }

    /**
     * Constructor for this instance of PackedColorCodec.
     *
     * @param value    The value for this color.
     * @param positive The flag; when {@code false} the packed value gets bit 15.
     */
    public PackedColorCodec(int value, boolean positive) {
        this.value = value;
        this.positive = positive;
    }

    @Override
    public int encodePacked(int color) {
        int packed = (color >> 19) & 0x1F;
        packed |= ((color >> 11) & 0x1F) << 5;
        packed |= ((color >> 3) & 0x1F) << 10;
        if (!positive) {
            packed |= 0x8000;
        }
        return packed;
    }

    /**
     * Return the value for this color.
     *
     * @return The integer value.
     */
    public int getValue() {
        return value;
    }

    @Override
    public boolean isPositive() {
        return positive;
    }

    /**
     * Set the {@code positive} flag.
     *
     * @param positive the new flag value
     */
    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    /**
     * Set the value of this color.
     *
     * @param value The value to set.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    public void writeTo(byte[] buffer) {
        char[] colorIds = {};

        for (int i = 0; i < colorIds.length; ++i) {
            buffer[i] = (byte) colorIds[i];
        }

        buffer[6] = (byte) ((value >> 16) & 0xFF);
        buffer[7] = (byte) ((value >> 8) & 0xFF);
        buffer[8] = (byte) (value & 0xFF);
        buffer[9] = (byte) (value >>> 24); 
    } /* writeTo(byte []) */
    public int getMaxValue() {
        return 0x8000;
    }
}
