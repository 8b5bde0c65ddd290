package unnamed;

/**
 * Work arrays sized by the dimension of an {@link OdeSystem}.
 */
public class Workspace {

    /** Standard variables workspace. */
    private final double[] values;
    /** Scratch workspace. */
    private final double[] scratch;
    /** Matrix workspace. */
    private final ArraySegment matrix;
    /** Source. */
    private final OdeSystem source;

    public Workspace(final OdeSystem source, final int nRows) {
        final int dim = source.getDimension();
        this.source = source;
        this.matrix = new ArraySegment(nRows, dim);
        this.values = new double[dim];
        this.scratch = new double[dim];
    }

    /** Retrieves values. */
    public static double[] getValues(Workspace ws) {
        return ws.values;
    }
    /** Retrieves scratch. */
    public static double[] getScratch(Workspace ws) {
        return ws.scratch;
    }
    /** Retrieves matrix. */
    public static ArraySegment getMatrix(Workspace ws) {
        return ws.matrix;
    }
    /** Retrieves source. */
    public static OdeSystem getSource(Workspace ws) {
        return ws.source;
    }

}
