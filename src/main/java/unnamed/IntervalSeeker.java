package unnamed;

/**
 * A general accumulator that will find exact intervals.
 *
 * @param <T> the type of coordinate for the end of the segments.
 */
public class IntervalSeeker<T extends FieldElement2<T>>
        implements Accumulator<T> {

    /** Which ends of the whole span are sent besides the points on the grid. */
    public enum Options {
        NEITHER(false, false),
        FIRST(true, false),
        LAST(false, true),
        BOTH(true, true);

        /** The options used when none are given: the first point is sent. */
        public static final Options DEFAULT = FIRST;

        private final boolean first;
        private final boolean last;

        Options(boolean first, boolean last) {
            this.first = first;
            this.last = last;
        }

        /** @return whether the end of the last segment is sent */
        public boolean isEnabled() {
            return this.last;
        }

        /** @return whether the start of the first segment is sent */
        public boolean isStrict() {
            return this.first;
        }
    }

    /** what interval to search for. */
    private double step;

    /** The listener to receive found events. */
    private final SeekerListener<T> listener;

    /** stored points for later segmentation. */
    private GenericBasis<T> reference;

    /** current point. */
    private GenericBasis<T> current;

    /** the current direction. */
    private boolean forward;

    /** how to align points. */
    private final Mode mode;

    /** user-specified options. */
    private final Options config;

    /**
     * Construct an interval seeker that defaults to the {@link Mode#STEP} and
     * {@link Options#DEFAULT} options.
     *
     * @param step     the interval to search for.
     * @param listener the listener to fire when a point is found.
     */
    public IntervalSeeker(double step, SeekerListener<T> listener) {
        this(step, listener, Mode.STEP, Options.DEFAULT);
    }

    /**
     * Constructs an interval seeker that defaults to the {@link Mode#STEP}
     * option.
     *
     * @param step     the interval to search for.
     * @param listener the listener to fire when a point is found.
     * @param config   the configuration for the seeker
     */
    public IntervalSeeker(double step, SeekerListener<T> listener, Options config) {
        this(step, listener, Mode.STEP, config);
    }

    /**
     * Construct an interval seeker that defaults to the specified mode, with
     * {@link Options#DEFAULT} option.
     *
     * @param step     the interval to search for.
     * @param listener the listener to fire when a point is found.
     * @param mode     how to align each point.
     */
    public IntervalSeeker(double step, SeekerListener<T> listener, Mode mode) {
        this(step, listener, mode, Options.DEFAULT);
    }

    /**
     * Construct an interval seeker that uses the specified parameters.
     *
     * @param step     the interval to search for.
     * @param listener the listener to fire when a point is found.
     * @param mode     how to align each point.
     * @param config   configuration for the seeker
     */
    public IntervalSeeker(double step, SeekerListener<T> listener, Mode mode,
                          Options config) {
        this.step     = MathUtils.abs(step);
        this.listener = listener;
        this.mode     = mode;
        this.config   = config;
        reference     = null;
        current       = null;
        forward       = true;
    }

    @Override
    public void accumulate(final GenericBasis<T> point, final T delta) {
        reference = null;
        current   = null;
        forward   = true;
        step      = MathUtils.abs(step);
        listener.update(point, delta);
    }

    /**
     * Search for an interval point list on the segment.
     *
     * @param segment from which to find points.
     * @param finalSegment {@code true} if this is the last segment.
     */
    @Override
    public void accumulate(Segment<T> segment, final boolean finalSegment)
            throws ArgumentException {
        if (current == null) {
            reference = segment.getPreviousState();
            current   = reference;
            forward   = segment.isForward();
            if (!forward) {
                step = -step;
            }
        }

        T next;
        if (mode == Mode.STEP) {
            next = current.getTime().plus(step);
        } else {
            next = current.getTime().getField().getZero().plus(
                    (MathUtils.floor(current.getTime().getReal() / step) + 1.0) * step);
        }

        // if in aligned mode, ensure that the next point is different in the
        // floating point number
        if (mode == Mode.ALIGNED && FloatingPointMath.equalsUlpsCore(next.getReal(), current.getTime().getReal(), 1)) {
            next = next.plus(step);
        }

        boolean isBeyond = isBeyond(next, segment);
        while (isBeyond) {
            // propagate the interval point
            fireChange(false);

            // move along the basis
            current    = segment.getInterpolatedState(next);

            // push out the next point
            next = next.plus(step);
            isBeyond = isBeyond(next, segment);
        }

        if (finalSegment) {
            final boolean sentIntermediate = config.isEnabled() &&
                    (current.getTime().getReal() != segment.getCurrentState().getTime().getReal());
            final boolean endIsFinal = !sentIntermediate;
            // if the last point found is not the segment end, the
            // segment end point will also be sent
            fireChange(endIsFinal);
            if (sentIntermediate) {
                current = segment.getCurrentState();
                fireChange(true);
            }
        }
    }

    /**
     * Check whether a stepped point still lies within the segment.
     * @param candidate the stepped point to test.
     * @param segment the segment for which the step is taking place.
     * @return true if the point has not passed the segment end in the
     *         current direction.
     */
    private boolean isBeyond(T candidate, final Segment<T> segment) {
        return forward
               ? (candidate.getReal() <= segment.getCurrentState().getTime().getReal())
               : (candidate.getReal() >= segment.getCurrentState().getTime().getReal());
    }

    /**
     * Fires an update to the listener with the given flag.
     * @param flag the flag passed to the listeners update method.
     */
    private void fireChange(boolean flag) {
        if (config.isStrict() || current.getTime().getReal() != reference.getTime().getReal()) {
            listener.update(current, flag);
        }
    }
}
