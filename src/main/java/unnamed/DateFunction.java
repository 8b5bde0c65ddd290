package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Computes a date serial number from year, month and day arguments.
 * 
 */
public final class DateFunction extends ValueFunction2 {
	public static final Function2 INSTANCE = new DateFunction();

	private DateFunction() {
		// enforce singleton
	}

	public Value evaluate(int srcCellRow, int srcCellCol, Value arg0,
			Value arg1, Value arg2) {

		double result;
		try {
			double year = AbstractFunction.evaluate(arg0, srcCellRow, srcCellCol);
			double month = AbstractFunction.evaluate(arg1, srcCellRow, srcCellCol);
			double day = AbstractFunction.evaluate(arg2, srcCellRow, srcCellCol);
			int sy = toYear(year);
			result = toSerial(sy, (int) (month - 1), (int) day);
			AbstractFunction.checkFinite(result);
		} catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
		return new NumberValue(result);
	}

	/**
	 * @param d
	 *            year offset
	 * @return four-digit year value, or -1 if not valid
	 */
	private static int toYear(double d) {
		int n = (int) d;
		if (n < 0) {
			return -1;
		}
		if (n < 1900) {
			return n + 1900;
		}
		return n;
	}

	private static double toSerial(int year, int month, int day)
			throws ErrorCodeException {

		if (year < 0 || month < 0 || day < 0) {
			throw new ErrorCodeException(TypeCode4.FIFTEEN);
		}

		if ((year == 1900) && (month == 1) && (day == 29)) {
			// 29-Feb-1900 does not exist in the Gregorian calendar,
			// so it is given the fixed serial 60 here.
			return 60.0;
		}

		int day2 = day;

		if (year == 1900) {
			if ((month == 0) && (day >= 60)) {
				// days past Jan-59 of 1900 are shifted back by one
				day2--;
			} else if ((month == 1) && (day >= 30)) {
				// days past Feb-29 of 1900 are shifted back by one
				day2--;
			}
		}

		Calendar c = new GregorianCalendar();
		c.set(year, month, day2,    // day of month
				0, 0, 0);       // h:m:s    
		c.set(Calendar.MILLISECOND, 0);
		return ExcelDates.dateToSerialWithEpoch(c.getTime(), false);
	}
}
