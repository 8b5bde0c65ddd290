/*
 * Contract for a numeric calculator: dimension, capacity, count, indexed entries and weights, sum
 * and mean, range sums, seeding, and index lookups.
 */
package unnamed;

public interface NumericCalculator {
    int getDimension();

    double getEntry(int idx);

    int getCapacity();

    double getSum();

    double getMean();

    double getWeight(int idx);

    double sumRange(int start, int end) throws NumericInterval;

    void setSeed(long seed);

    boolean isEmpty();

    int getCount();

    int indexOf(double value) throws RangeException;

    int[] getIndices(int size);
}
