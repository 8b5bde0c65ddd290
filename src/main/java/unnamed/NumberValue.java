/*
 * Wraps a fixed double as a formula value; its display text is built by NumberText.format on the
 * first getName2 call and kept for later calls.
 */
package unnamed;

/**
 * A number value.
 */
public final class NumberValue implements Printable, Describable {

    /**
     * One shared zero instance, also serving as DEFAULT.
     */
    public static final NumberValue ZERO = new NumberValue(0.0d);

    /** The value a blank stands for in a comparison. */
    public static final NumberValue DEFAULT = ZERO;

    private final double value;

    private String text;

    public NumberValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public double getNumber() {
        return value;
    }

    public double toDouble() {
        return value;
    }

    public String getName2() {
        if (text == null) {
            text = NumberText.format(value);
        }
        return text;
    }

    /**
     * Gives the class name followed by the display text in brackets, such as [2.5] for 2.5.
     */
    @Override
    public String toString() {
        return getClass().getName() + "[" + getName2() + "]";
    }
}
