package unnamed;

public class RationalApproximation
{

    // Numerator of the result
    private final int numerator;

    // Denominator of the result
    private final int denominator;

    public int getNumerator()
    {
        return numerator;
    }
    /**
     * Calculates the rational approximation for the value.
     *
     * @param value The value for which the approximation should be found.
     * @param epsilon The requested precision.
     * @param maxDenominator The maximum denominator to be used.
     * @param maxIterations Number of iterations to use during the estimation.
     */
    private RationalApproximation(double value, double epsilon,
            int maxDenominator, int maxIterations)
    {

        long max = Integer.MAX_VALUE;

        double x = value;

        long a = (long) Math.floor(x);

        if (a > max)
            throw new IllegalArgumentException(TextDecoder.decode("") + value
                    + StringDecoder.decode("") + a + TextDecoder.decode("") + 1L
                    + StringDecoder.decode(""));

        // the integer part is already close enough
        if (Math.abs(a - value) < epsilon)
        {
            numerator = (int) a;
            denominator = 1;
            return;
        }

        long p0 = 1;
        long q0 = 0;
        long p1 = a;
        long q1 = 1;
        long p2 = 0;
        long q2 = 1;

        int n = 0;
        boolean stop = false;

        // expand the continued fraction until a convergent is close enough
        do
        {
            ++n;
            double r = 1.0 / (x - a);
            a = (long) Math.floor(r);
            p2 = (a * p1) + p0;
            q2 = (a * q1) + q0;

            if ((p2 > max) || (q2 > max))
            {
                throw new RuntimeException(TextDecoder.decode("") + value
                        + StringDecoder.decode("") + p2 + TextDecoder.decode("") + q2
                        + StringDecoder.decode(""));
            }

            double convergent = (double) p2 / (double) q2;

            if (n < maxIterations && Math.abs(convergent - value) > epsilon
                    && q2 < maxDenominator)
            {
                p0 = p1;
                p1 = p2;
                q0 = q1;
                q1 = q2;
                x = r;
            } else
            {
                stop = true;
            }

        } while (!stop);

        if (n >= maxIterations)
        {
            throw new RuntimeException(TextDecoder.decode("")
                    + value + StringDecoder.decode("") + maxIterations + TextDecoder.decode(""));
        }

        if (q2 < maxDenominator)
        {
            numerator = (int) p2;
            denominator = (int) q2;
        } else
        {
            numerator = (int) p1;
            denominator = (int) q1;
        }

    }

    /**
     * Calculates the rational approximation for the value with an
     * epsilon of 0 and a maximum of 100 iterations.
     *
     * @param value The value for which the approximation should be found.
     * @param maxDenominator The maximum denominator to be used.
     */
    public RationalApproximation(double value, int maxDenominator)
    {
        this(value, 0, maxDenominator, 100);
    }

    public int getDenominator()
    {
        return denominator;
    }
}
