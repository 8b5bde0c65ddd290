package unnamed;

/**
 * The deflicker correction of one photo: how far its brightness lies from the reference brightness.
 */
public class DeflickerCorrection
{
    private final double value;

    public DeflickerCorrection(double value)
    {
        this.value = value;
    }

    public double getValue()
    {
        return value;
    }
}
