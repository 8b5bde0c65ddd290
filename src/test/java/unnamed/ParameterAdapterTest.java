/*
 * Checks that two boolean flags set through a ParameterAdapter over a new ParameterStore read back
 * as true.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParameterAdapterTest {

    @Test
    void aSetFlagIsReadBack() {
        ParameterAdapter adapter = new ParameterAdapter(new ParameterStore());
        adapter.setBoolean2(true);
        adapter.setBoolean4(true);
        assertTrue(adapter.getBoolean2());
        assertTrue(adapter.getBoolean4());
    }
}
