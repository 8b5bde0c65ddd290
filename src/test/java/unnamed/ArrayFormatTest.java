/*
 * Checks that the US-locale ArrayFormat rejects a nested matrix missing its final closing brace.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ArrayFormatTest {

    @Test
    void aMatrixWithoutItsClosingBraceIsAParseError() {
        ArrayFormat format = ArrayFormat.forLocale(Locale.US);
        assertThrows(FormatParseException.class, () -> format.parse("{{1,2},{3,4}"));
    }
}
