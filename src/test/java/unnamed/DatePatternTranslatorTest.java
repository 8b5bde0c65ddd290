/*
 * Checks that in "hh:mm" the mm after the hours is read as minutes, so 10:42 formats as "10:42".
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class DatePatternTranslatorTest {

    @Test
    void minutesAfterHoursAreMinutes() {
        MacDateFormat format = new MacDateFormat("hh:mm");
        assertEquals("10:42", format.formatPrimary(new GregorianCalendar(2020, 2, 5, 10, 42).getTime()));
    }
}
