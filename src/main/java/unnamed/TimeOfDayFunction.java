package unnamed;

/**
 * Converts hours, minutes and seconds to the corresponding fraction of the day.
 * <p>
 * A missing component counts as 0. A component above {@link Short#MAX_VALUE} or a negative total gives an error;
 * totals of a day or more wrap around.
 * </p>
 */
public final class TimeOfDayFunction
    extends ValueFunction2
{
    private static final int SECONDS_PER_HOUR = 60 * 60;

    private static final int SECONDS_PER_MINUTE = 60;

    private static final int HOURS_PER_DAY = 24;

    private static final int SECONDS_PER_DAY = HOURS_PER_DAY * SECONDS_PER_HOUR;

    public Value evaluate(int i, int i2, Value hours, Value minutes, Value seconds)
    {
        try
        {
            final int h = toComponent(hours, i, i2);
            final int m = toComponent(minutes, i, i2);
            final int s = toComponent(seconds, i, i2);

            final double component = toDayFraction(h, m, s);
            return new NumberValue(component);
        }
        catch (ErrorCodeException ex)
        {
            return ex.getErrorCode();
        }
    }

    /**
     * Evaluates one component of the time specification as an integer; a missing value counts as 0.
     *
     * @param value the value for this component
     * @return the component
     */
    private static int toComponent(Value value, int i, int i2)
        throws ErrorCodeException
    {
        if (value == ValueConstants.MISSING)
        {
            return 0;
        }

        final Value evaluated = FunctionUtils.evaluate(value, i, i2);
        return FunctionUtils.toInt(evaluated);
    }

    /**
     * Does the actual conversion from discrete components representing a time of day to a fractional representation of
     * time in the day.
     *
     * @param h hours
     * @param m minutes
     * @param s seconds
     * @return the time of day as a fraction of the day
     */
    private static double toDayFraction(int h, int m, int s)
        throws ErrorCodeException
    {
        if (h > Short.MAX_VALUE || m > Short.MAX_VALUE || s > Short.MAX_VALUE)
        {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }

        final int totalSeconds = h * SECONDS_PER_HOUR + m * SECONDS_PER_MINUTE + s;

        if (totalSeconds < 0)
        {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }

        final int secondsInDay = totalSeconds % SECONDS_PER_DAY;

        return secondsInDay / (double) SECONDS_PER_DAY;
    }
}
