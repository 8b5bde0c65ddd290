package unnamed;

/**
 * A vector with its slopes (its derivatives, one array per order).
 */
public class SlopedVector {

    private final double[] vector;

    private final double[][] slopes;

    public SlopedVector(double[] vector, double[][] slopes) {
        this.vector = vector.clone();
        this.slopes = new double[slopes.length][];
        for (int i = 0; i < slopes.length; i++) {
            this.slopes[i] = slopes[i].clone();
        }
    }

    public double[] getVector() {
        return vector.clone();
    }

    public double[][] getSlopes() {
        double[][] copy = new double[slopes.length][];
        for (int i = 0; i < slopes.length; i++) {
            copy[i] = slopes[i].clone();
        }
        return copy;
    }
}
