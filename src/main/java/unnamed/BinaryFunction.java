package unnamed;

/**
 * The term that a sum over pairs of numbers adds for each pair.
 */
public interface BinaryFunction {

    double squareDifference(double x, double y);
}
