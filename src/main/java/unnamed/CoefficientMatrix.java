package unnamed;

import java.io.Serializable;

/**
 * A matrix of doubles, kept as its rows.
 */
public class CoefficientMatrix implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[][] data;

    public CoefficientMatrix(double[][] d, boolean copy) {
        if (copy) {
            data = new double[d.length][];
            for (int i = 0; i < d.length; i++) {
                data[i] = d[i].clone();
            }
        } else {
            data = d;
        }
    }

    /** The rows themselves: a change to them changes the matrix. */
    public double[][] getData() {
        return data;
    }
}
