/*
 * Checks that FUNCTION_B, used as a UnaryFunction2, returns positive infinity for 1e10 in under
 * five seconds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class AbstractFunctionTest {

    @Test
    void factorialOfTenBillionEndsAsInfinity() {
        UnaryFunction2 factorial = (UnaryFunction2) AbstractFunction.FUNCTION_B;
        // The call runs on a separate thread and is abandoned, failing the test, once five seconds
        // pass.
        assertEquals(Double.POSITIVE_INFINITY, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> factorial.compute(1e10)));
    }
}
