package unnamed;

/**
 * A statistic computed from a stream of values, one value at a time, without storing them.
 */
public interface StreamPump {

    void increment(double value);

    double getResult();

    void clear();

    long getN();

    /** @return the statistic of the values of the array from begin on, as many as length */
    double evaluate(double[] values, int begin, int length);

    StreamPump copy();
}
