/*
 * 61005 ms is 1 minute, 1 second and 5 ms, formatted as 1'1.005: the 5 ms keeps its two leading
 * zeros instead of reading as .5.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NumberFormatUtilsTest {

    @Test
    void millisecondsBelowAHundredKeepTheirPlace() {
        assertEquals("1'1.005", NumberFormatUtils.formatMillis(61005));
    }
}
