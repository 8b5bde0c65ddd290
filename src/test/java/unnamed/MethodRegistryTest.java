/*
 * Checks that MethodRegistry.findMethod returns the Method registered under a prefix and name, and
 * null for a name never registered under that prefix.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/** Functions kept by prefix and name. */
class MethodRegistryTest {

    @Test
    void aNameThatWasNotRegisteredIsNotFound() throws NoSuchMethodException {
        Method abs = Math.class.getMethod("abs", int.class);
        MethodRegistry registry = new MethodRegistry();
        registry.register("java.lang.Math", "abs", abs);
        assertEquals(abs, registry.findMethod("java.lang.Math", "abs"));
        // Math does have a max method, so the null comes from the registry lookup and not from
        // reflection.
        assertNull(registry.findMethod("java.lang.Math", "max"));
    }
}
