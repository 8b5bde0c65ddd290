package unnamed;

/**
 * Finds a root of a function of one field element inside an interval where it changes sign, by
 * the Illinois variant of the false position method; the answer lies on the side of the root
 * that is asked for.
 * @param <T> the type of the field elements
 */
public class BracketSolver<T extends FieldElement2<T>> implements FieldSolver<T> {

    private final T relativeAccuracy;
    private final T absoluteAccuracy;
    private final T functionValueAccuracy;

    /**
     * @param maximalOrder the greatest order of interpolation that is asked for; this solver
     *        interpolates linearly
     */
    public BracketSolver(final T relativeAccuracy, final T absoluteAccuracy, final T functionValueAccuracy,
            final int maximalOrder) {
        this.relativeAccuracy = relativeAccuracy;
        this.absoluteAccuracy = absoluteAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
    }

    public T getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public T getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public T getFunctionValueAccuracy() {
        return functionValueAccuracy;
    }

    /**
     * Solves on the part of [min, max] that the start value cuts off and where the function
     * changes sign.
     */
    public T solve(final int maxEval, final Transform2<T> f, final T min, final T max, final T startValue,
            final Phase allowed) {
        final T fStart = f.transform(startValue);
        if (fStart.getReal() == 0.0) {
            return startValue;
        }
        final T fMin = f.transform(min);
        if ((fMin.getReal() > 0) != (fStart.getReal() > 0) || fMin.getReal() == 0.0) {
            return solve(maxEval - 2, f, min, startValue, allowed);
        }
        return solve(maxEval - 2, f, startValue, max, allowed);
    }

    public T solve(final int maxEval, final Transform2<T> f, final T min, final T max, final Phase allowed) {
        T xA = min;
        T xB = max;
        T fA = f.transform(xA);
        T fB = f.transform(xB);
        int evaluations = 2;
        if (fA.getReal() == 0.0) {
            return xA;
        }
        if (fB.getReal() == 0.0) {
            return xB;
        }
        if ((fA.getReal() > 0) == (fB.getReal() > 0)) {
            throw new MathException(LocalizedFormats.FAILED_BRACKETING, min, max, fA, fB);
        }
        while (true) {
            if (evaluations >= maxEval) {
                throw new MathException(LocalizedFormats.MAX_ITERATIONS, Integer.valueOf(maxEval));
            }
            T x = xA.multiply(fB).subtract(xB.multiply(fA)).divide(fB.subtract(fA));
            final double lo = Math.min(xA.getReal(), xB.getReal());
            final double hi = Math.max(xA.getReal(), xB.getReal());
            if (!(x.getReal() > lo && x.getReal() < hi)) {
                x = xA.add(xB).divide(2.0);
            }
            final T fx = f.transform(x);
            evaluations++;
            if (fx.getReal() == 0.0) {
                return x;
            }
            if ((fx.getReal() > 0) != (fB.getReal() > 0)) {
                xA = xB;
                fA = fB;
            } else {
                fA = fA.divide(2.0);
            }
            xB = x;
            fB = fx;
            final double tolerance = Math.max(relativeAccuracy.getReal() * Math.abs(xB.getReal()),
                    absoluteAccuracy.getReal());
            if (Math.abs(fB.getReal()) <= functionValueAccuracy.getReal()
                    || Math.abs(xB.getReal() - xA.getReal()) <= tolerance) {
                return pick(xA, fA, xB, fB, allowed);
            }
        }
    }

    private T pick(final T xA, final T fA, final T xB, final T fB, final Phase allowed) {
        if (allowed == Phase.LEFT) {
            return xA.getReal() <= xB.getReal() ? xA : xB;
        }
        if (allowed == Phase.RIGHT) {
            return xA.getReal() >= xB.getReal() ? xA : xB;
        }
        return Math.abs(fA.getReal()) < Math.abs(fB.getReal()) ? xA : xB;
    }
}
