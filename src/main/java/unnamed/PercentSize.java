package unnamed;

/**
 * A {@link StripLayout} constraint: the share of the free room, from 0 to 1, that a component takes.
 */
public class PercentSize extends ObjectHolder {
    public PercentSize(float percent) {
        super(Float.valueOf(percent));
    }

    public float getPercent() {
        return ((Float) value).floatValue();
    }
}
