package unnamed;

public interface OdeSystem {

    int size ();

    void evaluate (double t, double[] y0, double[] yDot) throws ArgumentException,
                                                                             DimensionMismatchException;
}
