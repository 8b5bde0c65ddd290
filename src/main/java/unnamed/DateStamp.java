/*
 * Copies the year, one-based month and day of month from a Calendar into final fields, and its
 * epoch milliseconds into the one field that stays mutable.
 */
package unnamed;

import java.util.Calendar;

public final class DateStamp {
    public static final int YEAR_BASE = 2;

    public static final int LINE_BASE = 1;

    public long timeInMillis;

    public final int year;

    public final int month;

    public final int day;

    public DateStamp (Calendar calendar) {
	    this.year = calendar.get (Calendar.YEAR);
	    // Calendar months are zero-based
	    this.month = calendar.get (Calendar.MONTH) + 1;
	    this.day = calendar.get (Calendar.DAY_OF_MONTH);

	    this.timeInMillis = calendar.getTimeInMillis ();
	}
}
