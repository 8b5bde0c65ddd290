package unnamed;

import solvazo.settings.RenderPreset;

/**
 * A fixed numeric value.
 *
 */
public final class FixedSum implements Printable, Describable {

    public static final FixedSum ZERO = new FixedSum(0d);

    private String cachedName;

    /**
     * The value.
     */
    private final double value;

    public String getName2() {
        if (cachedName == null) {
            cachedName = NumberText.format(value);
        }
        return cachedName;
    }

    /**
     * Creates a new instance with the specified value.
     */
    public FixedSum(double value) {
        this.value = value;
    }

    /**
     * Creates a new instance holding the value of the factor node.
     *
     * @param factor the factor node to take the value from
     * @throws IllegalArgumentException if the node is null or neither a
     *                                  {@link IntegerToken} nor a {@link DoubleAtom}
     */
    public FixedSum(Node2 factor) {
        if (factor == null) throw new IllegalArgumentException(StateSet.xorReverse(""));
        if (factor instanceof IntegerToken) {
            value = ((IntegerToken) factor).value();
        } else if (factor instanceof DoubleAtom) {
            value = (((DoubleAtom) factor).value());
        } else {
            throw new IllegalArgumentException(RenderPreset.unscramble((Object) "") + factor.getClass().getName() + StateSet.xorReverse(""));
        }
    }

    /**
     * Returns the value.
     */
    public double getValue() {
        return value;
    }

    public double getNumber() {
        return value;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(RenderPreset.unscramble((Object) ""));
        sb.append(getName2());
        sb.append(StateSet.xorReverse(""));
        return sb.toString();
    }
}
