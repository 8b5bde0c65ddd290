package unnamed;

public interface Kernel2 {

    int size ();

    void evaluate (double t, double[] y0, double[] yDot) throws ArgumentException,
                                                                             DimensionMismatchException;
}
