/*
 * Stores each received value into values[row][column] divided by the owner's singular value for
 * that row; value 6 with singular value 2 stores 3, and a zero singular value gives an infinite or
 * NaN entry.
 */
package unnamed;

public class ScaledColumnWriter extends NoOpObserver
{
    public final double[][] values;
    public final SvdDecomposition owner;

    @Override
    public void onEvent(int row, int column, double value)
    {
        double scale = SvdDecomposition.singularValuesOf(owner)[row];
        values[row][column] = value / scale;
    }

    public ScaledColumnWriter(SvdDecomposition owner, double[][] values)
    {
        super();
        this.owner = owner;
        this.values = values;
    }
}
