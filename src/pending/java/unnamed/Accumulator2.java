package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of a stream of values, kept without the values: their count, sum and sum of squares.
 */
public class Accumulator2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private long count;

    private double sum;

    private double sumOfSquares;

    public void add(double value) {
        count++;
        sum += value;
        sumOfSquares += value * value;
    }

    public long getCount() {
        return count;
    }

    public double getSum() {
        return sum;
    }

    public double getSumOfSquares() {
        return sumOfSquares;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Accumulator2)) {
            return false;
        }
        Accumulator2 a = (Accumulator2) other;
        return count == a.count && Double.compare(sum, a.sum) == 0 && Double.compare(sumOfSquares, a.sumOfSquares) == 0;
    }

    @Override
    public int hashCode() {
        int h = 31 + Long.hashCode(count);
        h = h * 31 + Double.hashCode(sum);
        return h * 31 + Double.hashCode(sumOfSquares);
    }
}
