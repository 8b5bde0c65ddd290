package unnamed;

/**
 * Student's t distribution of a number of degrees of freedom.
 */
public class StudentTDistribution {

    private final double degreesOfFreedom;

    public StudentTDistribution(double degreesOfFreedom) {
        if (degreesOfFreedom <= 0) {
            throw new NotPositiveException(Double.valueOf(degreesOfFreedom));
        }
        this.degreesOfFreedom = degreesOfFreedom;
    }

    public double getDegreesOfFreedom() {
        return degreesOfFreedom;
    }

    /** The probability that a variable of this distribution is at most x. */
    public double cumulative(double x) {
        if (x == 0) {
            return 0.5;
        }
        final double t = BetaMath.regularizedBeta(degreesOfFreedom / (degreesOfFreedom + x * x),
                0.5 * degreesOfFreedom, 0.5);
        return x < 0 ? 0.5 * t : 1.0 - 0.5 * t;
    }
}
