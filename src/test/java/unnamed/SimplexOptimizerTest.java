package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

/** Multi-directional direct search: reflect the simplex through its best vertex, expand or contract. */
class SimplexOptimizerTest {

    private static final Comparator<WeightedArray> LOWEST_FIRST = Comparator.comparingDouble(WeightedArray::getSecond);

    private static final ObjectiveFunction PARABOLA = x -> (x[0] - 3) * (x[0] - 3);

    @Test
    void findsTheMinimumOfABowl() {
        ObjectiveFunction bowl = x -> (x[0] - 1) * (x[0] - 1) + 2 * (x[1] + 2) * (x[1] + 2);
        SimplexOptimizer simplex = new SimplexOptimizer(new double[] { 0.5, 0.5 });
        simplex.build(new double[] { 0, 0 });
        simplex.evaluate(bowl, LOWEST_FIRST);
        for (int i = 0; i < 200; i++) {
            simplex.iterate(bowl, LOWEST_FIRST);
        }
        assertArrayEquals(new double[] { 1, -2 }, simplex.getPoint(0).getValues(), 1e-6);
        assertEquals(0, simplex.getPoint(0).getSecond(), 1e-10);
    }

    @Test
    void reflectionIsExpandedWhenItImprovesAndContractedWhenNot() {
        // vertices 0 and 1 on (x - 3)^2: 1 is the best (4), 0 the worst (9)
        SimplexOptimizer simplex = new SimplexOptimizer(new double[] { 1 });
        simplex.build(new double[] { 0 });
        simplex.evaluate(PARABOLA, LOWEST_FIRST);
        assertArrayEquals(new double[] { 1 }, simplex.getPoint(0).getValues());

        // reflected through 1: 2 (value 1) beats 4; expanded twice as far: 3 (value 0) is kept
        simplex.iterate(PARABOLA, LOWEST_FIRST);
        assertArrayEquals(new double[] { 3 }, simplex.getPoint(0).getValues());
        assertArrayEquals(new double[] { 1 }, simplex.getPoint(1).getValues());

        // reflected through 3: 5 (value 4) does not beat 0, so the simplex is halved around 3
        simplex.iterate(PARABOLA, LOWEST_FIRST);
        assertArrayEquals(new double[] { 3 }, simplex.getPoint(0).getValues());
        assertEquals(1, Math.abs(simplex.getPoint(1).getValues()[0] - 3), 1e-12);
        assertEquals(1, simplex.getPoint(1).getSecond(), 1e-12);

        // with a smaller expansion the reflected simplex wins: 2 (value 1) against 1.5 (value 2.25)
        SimplexOptimizer timid = new SimplexOptimizer(new double[] { 1 }, 0.5, 0.5);
        timid.build(new double[] { 0 });
        timid.evaluate(PARABOLA, LOWEST_FIRST);
        timid.iterate(PARABOLA, LOWEST_FIRST);
        assertArrayEquals(new double[] { 2 }, timid.getPoint(0).getValues());
        assertArrayEquals(new double[] { 1 }, timid.getPoint(1).getValues());
    }

    @Test
    void badSimplicesAreRejected() {
        // a zero step, twice the same vertex, a vertex of the wrong dimension
        assertThrows(IllegalArgumentException.class, () -> new SimplexOptimizer(new double[] { 1, 0 }));
        assertThrows(IllegalArgumentException.class,
                () -> new SimplexOptimizer(new double[][] { { 0, 0 }, { 1, 0 }, { 1, 0 } }));
        assertThrows(IllegalArgumentException.class,
                () -> new SimplexOptimizer(new double[][] { { 0, 0 }, { 1 }, { 0, 1 } }));
        // a start point of another dimension than the simplex
        assertThrows(IllegalArgumentException.class, () -> new SimplexOptimizer(2).build(new double[] { 0 }));
    }
}
