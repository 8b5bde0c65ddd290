package unnamed;

/**
 * Gives the rank of each value of an array.
 */
public interface Ranker {

    double[] rank(double[] data);
}
