/*
 * Checks that a vector text with no closing brace fails with ParseFailure and gives no value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class VectorFormatTest {

    @Test
    void aVectorWithoutItsClosingBraceIsAParseError() {
        VectorFormat format = VectorFormat.getInstanceFor(Locale.US);
        assertThrows(ParseFailure.class, () -> format.parse("{1"));
    }
}
