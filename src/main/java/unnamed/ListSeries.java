package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The five markers of the P-square estimate of a percentile: their heights follow the minimum,
 * the percentile's half, the percentile, the half above it and the maximum of the values seen,
 * their positions are moved toward the desired ones as each value comes, and the heights are
 * set by a parabolic, or else a linear, interpolation.
 */
public final class ListSeries implements NumericSeries, Serializable {

    private static final long serialVersionUID = 1L;

    private double[] heights = new double[6];
    private double[] positions = new double[6];
    private double[] desired = new double[6];
    private double[] increments = new double[6];

    /**
     * @param first the first five values, sorted
     * @param p the percentile, between 0 and 1
     */
    public ListSeries(List<Double> first, double p, AccessorToken token) {
        if (first.size() != 5) {
            throw new IllegalArgumentException(String.valueOf(first.size()));
        }
        for (int i = 1; i <= 5; i++) {
            heights[i] = first.get(i - 1).doubleValue();
            positions[i] = i;
        }
        desired[1] = 1;
        desired[2] = 1 + 2 * p;
        desired[3] = 1 + 4 * p;
        desired[4] = 3 + 2 * p;
        desired[5] = 5;
        increments[1] = 0;
        increments[2] = p / 2;
        increments[3] = p;
        increments[4] = (1 + p) / 2;
        increments[5] = 1;
    }

    /** Takes in one more value. @return the estimate of the percentile */
    public double evaluate(double value) {
        int k;
        if (value < heights[1]) {
            heights[1] = value;
            k = 1;
        } else if (value >= heights[5]) {
            heights[5] = value;
            k = 4;
        } else {
            k = 1;
            while (k < 4 && value >= heights[k + 1]) {
                k++;
            }
        }
        for (int i = k + 1; i <= 5; i++) {
            positions[i]++;
        }
        for (int i = 1; i <= 5; i++) {
            desired[i] += increments[i];
        }
        for (int i = 2; i <= 4; i++) {
            getValue(i);
        }
        return getTotal();
    }

    /** @return the estimate of the percentile */
    public double getTotal() {
        return heights[3];
    }

    /** Moves the inner marker toward its desired position where it is a whole step off. @return its height */
    public double getValue(int index) {
        if (index < 2 || index > 4) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        double d = desired[index] - positions[index];
        boolean up = d >= 1 && positions[index + 1] - positions[index] > 1;
        boolean down = d <= -1 && positions[index - 1] - positions[index] < -1;
        if (up || down) {
            int sign = up ? 1 : -1;
            double q = parabolic(index, sign);
            if (heights[index - 1] < q && q < heights[index + 1]) {
                heights[index] = q;
            } else {
                heights[index] = heights[index] + sign * (heights[index + sign] - heights[index])
                        / (positions[index + sign] - positions[index]);
            }
            positions[index] += sign;
        }
        return heights[index];
    }

    private double parabolic(int i, int sign) {
        double below = positions[i] - positions[i - 1];
        double above = positions[i + 1] - positions[i];
        return heights[i] + sign / (positions[i + 1] - positions[i - 1])
                * ((below + sign) * (heights[i + 1] - heights[i]) / above
                + (above - sign) * (heights[i] - heights[i - 1]) / below);
    }

    /** @return the height of a marker, from 1 to 5 */
    public double getDerivative(int index) {
        if (index < 1 || index > 5) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return heights[index];
    }

    @Override
    public Object clone() {
        try {
            ListSeries copy = (ListSeries) super.clone();
            copy.heights = heights.clone();
            copy.positions = positions.clone();
            copy.desired = desired.clone();
            copy.increments = increments.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListSeries)) {
            return false;
        }
        ListSeries that = (ListSeries) other;
        return Arrays.equals(heights, that.heights) && Arrays.equals(positions, that.positions)
                && Arrays.equals(desired, that.desired) && Arrays.equals(increments, that.increments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(heights) + 31 * Arrays.hashCode(positions);
    }
}
