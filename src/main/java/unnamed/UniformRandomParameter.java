/*
 * Holds a value inside an XML-bound [lower, upper] range. setValue and shift pass the value
 * through MathUtil.clamp, sampleValue overwrites it with a random draw, and discretize walks the
 * range in fixed steps.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class UniformRandomParameter {

    @XmlAttribute
    public double lower, upper;
    @XmlAttribute(name = "default")
    public double value;

    public Random random = new Random();

    public UniformRandomParameter() {
        this(0, 1);
    }

    public UniformRandomParameter(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
        value = lower;
    }

    public static UniformRandomParameter fromValues(List<Double> values) {
        double min = Double.MAX_VALUE;
        // With an empty list the loop never runs, leaving lower at Double.MAX_VALUE and upper at
        // its negative; for [3, 1, 2] the range is [1, 3].
        double max = -Double.MAX_VALUE;
        for (double v : values) {
            min = MathUtil.min(min, v);
            max = MathUtil.max(max, v);
        }
        return new UniformRandomParameter(min, max);
    }

    public double shift(double delta) {
        return setValue(value + delta);
    }

    public double sampleValue() {
        // Both bounds are cast to float, so the drawn value has only float precision.
        value = MathUtil.nextFloatInRange(random, (float) lower, (float) upper);
        return value;
    }

    public double getMidpoint() {
        return 0.5 * (lower + upper);
    }

    public Double[] discretize(double resolution) {
        List<Double> list = new LinkedList<Double>();
        // Upper is excluded: lower 0, upper 1 and resolution 0.25 give 0, 0.25, 0.5 and 0.75.
        // Resolution must be positive for the loop to end.
        for (double value = lower; value < upper; value += resolution) {
            list.add(value);
        }

        return list.toArray(new Double[0]);
    }

    public double setValue(double value) {
        this.value = MathUtil.clamp(value, lower, upper);
        return this.value;
    }

    public double getValue() {
        return value;
    }

    public UniformRandomParameter setSeed(long seed) {
        random.setSeed(seed);
        return this;
    }

    public UniformRandomParameter setRandom(Random random) {
        this.random = random;
        return this;
    }

    @Override
    public String toString() {
        return ImageHeader.decodeText("") + lower + ProcessingTask.decodeText("") + upper;
    }

    public UniformRandomParameter copy() {
        UniformRandomParameter rp = new UniformRandomParameter(lower, upper);
        rp.value = value;
        // The copy shares the same Random, so draws on either object advance one sequence, and
        // setSeed on one affects both.
        rp.random = random;
        return rp;
    }

    public boolean contains(float value) {
        return value >= lower && value <= upper;
    }
}
