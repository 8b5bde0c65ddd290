/*
 * Checks that in "t0 32 32 64 64" the plain pair after tile t0's pair is kept apart: the lookup
 * for tile 0 with 2 gives 32, with 0 gives 64.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CodeBlockOptionsTest {

    @Test
    void aPlainSizeAfterATileSizeIsTheDefault() {
        CodeBlockOptions options = new CodeBlockOptions(2, 1, (byte) 2, null, "t0 32 32 64 64");
        assertEquals(32, options.getBlockWidth((byte) 2, 0, 0));
        assertEquals(64, options.getBlockWidth((byte) 0, 0, 0));
    }
}
