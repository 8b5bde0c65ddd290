/*
 * Holds one eagerly built Interval2, created with null and shared through getInstance; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

public class IntervalHolder
{

    private IntervalHolder ( )
    {
        super ( );
    }

    public static Interval2 getInstance ( )
    {
        return INSTANCE;
    }

    private static final Interval2 INSTANCE = new Interval2( null );
}
