package unnamed;

import java.util.Calendar;

public class CalendarUtil extends ExcelDates {

    /**
     * Delegates to {@link ExcelDates#excelDayNumber(Calendar, boolean)}.
     *
     * @param calendar a java.util.Calendar value.
     * @param bl1900BasedDates the date system flag passed on unchanged.
     * @return the value computed by {@link ExcelDates}.
     */
    public static int excelDayNumber(Calendar calendar, boolean bl1900BasedDates) {
        return ExcelDates.excelDayNumber(calendar, bl1900BasedDates);
    }

}
