package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The reference that a text names, in A1 or R1C1 style. */
class CompareHandlerTest {

    @Test
    void refusesRowZeroInR1C1Style() {
        EvalContext ctx = new EvalContext(null, null, 0, 0, 0, null);
        Value[] args = { new StringValue("R0C1"), BooleanConstant.FALSE };
        assertSame(TypeCode4.TWENTY_THREE, CompareHandler.INSTANCE.evaluate(args, ctx));
    }
}
