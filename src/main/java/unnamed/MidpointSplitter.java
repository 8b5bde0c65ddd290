/*
 * Returns the midpoint index of a checked range of length end - begin; for example, begin 2 and
 * end 7 give 2 + 5/2 = 4.
 */
package unnamed;

import java.io.Serializable;

public class MidpointSplitter implements Evaluator2, Serializable {
    private static final long FORMAT_VERSION = 20140713L;

    public int evaluate(double[] values, int begin, int end) throws ArithmeticError {
        ArrayChecks.checkRange(values, begin, end - begin);
        return begin + (end - begin) / 2;
    }
}
