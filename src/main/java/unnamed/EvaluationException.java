/*
 * Records the interval ends and the function values at them twice: as fields for the getters and
 * as the first four message arguments, ahead of any extra arguments a subclass or caller adds.
 */
package unnamed;

/**
 * A function whose values at both ends of an interval have the same sign, so that no root is
 * bracketed there.
 */
public class EvaluationException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    private final double lo;

    private final double hi;

    private final double fLo;

    private final double fHi;

    public EvaluationException(double lo, double hi, double fLo, double fHi) {
        this(LocalizedFormats.FAILED_BRACKETING, lo, hi, fLo, fHi);
    }

    public EvaluationException(LocalizedName pattern, double lo, double hi, double fLo, double fHi, Object... args) {
        // Because the four values go first, the pattern's placeholders {0} to {3} always refer to
        // lo, hi, fLo and fHi, and extra arguments begin at {4}.
        super(pattern, prepend(new Object[] {lo, hi, fLo, fHi}, args));
        this.lo = lo;
        this.hi = hi;
        this.fLo = fLo;
        this.fHi = fHi;
    }

    /**
     * Builds one new array of the two lengths summed. For example, four values plus two extra
     * arguments give six.
     */
    private static Object[] prepend(Object[] first, Object[] args) {
        Object[] all = new Object[first.length + args.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(args, 0, all, first.length, args.length);
        return all;
    }

    public double getLo() {
        return lo;
    }

    public double getHi() {
        return hi;
    }

    public double getFLo() {
        return fLo;
    }

    public double getFHi() {
        return fHi;
    }
}
