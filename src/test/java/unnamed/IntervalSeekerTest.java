/*
 * Checks that an IntervalSeeker built with 1.0, given a backward run to -2 and then a forward run
 * to +2, reports each run's states afresh: 0, -1, -2, then 0, 1, 2. Each run is a start call
 * (initial state and final time) followed by a segment call with the last flag. The listener
 * clears its list on the start call and records each reported time on the other. Both runs go
 * through this one listener.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IntervalSeekerTest {

    /**
     * Builds a state whose only content is its time, with two empty arrays.
     */
    private static GenericBasis<FieldSetting> at(double time) {
        return new GenericBasis<>(FieldSetting.of(time), new FieldSetting[0], new FieldSetting[0]);
    }

    /**
     * A segment from start to end that interpolates to whatever time it is asked for; isForward is
     * false when end is below start, so from(0, -2) is backward.
     */
    private static Segment<FieldSetting> from(double start, double end) {
        return new Segment<FieldSetting>() {
            public GenericBasis<FieldSetting> getPreviousState() { return at(start); }
            public GenericBasis<FieldSetting> getCurrentState() { return at(end); }
            public GenericBasis<FieldSetting> getInterpolatedState(FieldSetting time) { return at(time.getReal()); }
            public boolean isForward() { return end >= start; }
        };
    }

    @Test
    void aSeekerStartedAgainAfterARunBackwardStepsForward() {
        List<Double> times = new ArrayList<>();
        IntervalSeeker<FieldSetting> seeker = new IntervalSeeker<>(1.0, new SeekerListener<FieldSetting>() {
            public void update(GenericBasis<FieldSetting> initialState, FieldSetting finalTime) { times.clear(); }
            public void update(GenericBasis<FieldSetting> state, boolean isLast) {
                times.add(state.getTime().getReal());
                // Asserting inside the callback fails at the fourth report, so an extra step is
                // caught where it happens rather than only in the final list comparison.
                assertTrue(times.size() <= 3);
            }
        });
        seeker.accumulate(at(0), FieldSetting.of(-2));
        seeker.accumulate(from(0, -2), true);
        assertEquals(List.of(0.0, -1.0, -2.0), times);

        // The second run starts again at 0 with a positive final time; the expected 0, 1, 2 show
        // the direction comes from the new run and not from the earlier backward one.
        seeker.accumulate(at(0), FieldSetting.of(2));
        seeker.accumulate(from(0, 2), true);
        assertEquals(List.of(0.0, 1.0, 2.0), times);
    }
}
