package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The state inside an Euler step (ArrayStepper), read through the segments (ArraySegment) that split
 * the state vector into its primary part and a secondary one.
 */
class ArrayStepperTest {

    @Test
    void interpolatesAnEulerStepFromEitherEnd() {
        // y' = (3, -1, 1/2) from y(0) = (1, 10, 100); one step h = 2 ends at (7, 8, 101)
        double[] y = {1, 10, 100};
        double[] slope = {3, -1, 0.5};
        ArrayStepper step = new ArrayStepper();
        step.reinitialize(y, new double[][] {slope}, true, new ArraySegment(0, 2), new ArraySegment[] {new ArraySegment(2, 1)});
        step.storeTime(0);
        step.shift();
        y[0] = 7;
        y[1] = 8;
        y[2] = 101;
        step.storeTime(2);

        // a quarter of the way: from the start, (1, 10, 100) + 0.5 * slope
        step.setValue(0.5);
        assertArrayEquals(new double[] {2.5, 9.5}, step.getGradient(), 1e-12);
        assertArrayEquals(new double[] {100.25}, step.getPartials(0), 1e-12);
        assertArrayEquals(new double[] {3, -1}, step.getJacobian(), 1e-12);
        assertArrayEquals(new double[] {0.5}, step.getDerivativesOf(0), 1e-12);

        // three quarters: back from the end, (7, 8, 101) - 0.5 * slope; a copy answers alike
        VectorState copy = step.copy();
        step.setValue(1.5);
        assertArrayEquals(new double[] {5.5, 8.5}, step.getGradient(), 1e-12);
        assertArrayEquals(new double[] {100.75}, step.getPartials(0), 1e-12);
        copy.setValue(2);
        assertArrayEquals(new double[] {7, 8}, copy.getGradient(), 1e-12);
    }

    @Test
    void segmentsCopyTheirPartOutAndBackIn() {
        ArraySegment middle = new ArraySegment(1, 2);
        double[] all = {5, 6, 7, 8};
        double[] part = new double[2];
        middle.copyTo(all, part);
        assertArrayEquals(new double[] {6, 7}, part);

        middle.copyFrom(new double[] {-1, -2}, all);
        assertArrayEquals(new double[] {5, -1, -2, 8}, all);

        assertThrows(DimensionMismatchException.class, () -> middle.copyTo(all, new double[3]));
        assertThrows(DimensionMismatchException.class, () -> middle.copyFrom(new double[1], all));
    }
}
