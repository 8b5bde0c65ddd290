/*
 * Checks DAYS360 on 2020 dates with the European method and with the default US method, including
 * the end of February.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class Days360Test {

    /**
     * Calendar months start at 0, so 0 is January and 2 March; the method argument is passed only
     * when one is given.
     */
    private static Value days360(int startMonth, int startDay, int endMonth, int endDay, Value... method) {
        Value start = new NumberValue(ExcelDates.toExcelSerial(new GregorianCalendar(2020, startMonth, startDay), false));
        Value end = new NumberValue(ExcelDates.toExcelSerial(new GregorianCalendar(2020, endMonth, endDay), false));
        // Without a method argument DAYS360 sees just the two dates and uses its default.
        return new Days360().apply(method.length == 0 ? new Value[] { start, end } : new Value[] { start, end, method[0] }, 0, 0);
    }

    @Test
    void europeanMethodCountsTheThirtyFirstAsTheThirtieth() {
        // 15 January to 31 March: 2 months and 15 days
        assertEquals(75.0, ((NumberValue) days360(0, 15, 2, 31, new NumberValue(1))).getValue(), 1e-9);
    }

    @Test
    void usMethodCountsTheLastDayOfFebruaryAndTheThirtyFirstAsTheThirtieth() {
        // 29 February to 31 March: 1 month
        assertEquals(30.0, ((NumberValue) days360(1, 29, 2, 31)).getValue(), 1e-9);
    }
}
