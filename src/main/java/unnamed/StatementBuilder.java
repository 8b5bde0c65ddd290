package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Makes the constraints of data validations. An operand that starts with '=' is a formula,
 * any other a number, a date or a time; the second operand is needed by the operators
 * between (0) and not between (1) only.
 */
public final class StatementBuilder {
	private static final int ANY = 0;
	private static final int INTEGER = 1;
	private static final int DECIMAL = 2;
	private static final int DATE = 4;
	private static final int TIME = 5;
	private static final int TEXT_LENGTH = 6;
	private static final int FORMULA = 7;

	private StatementBuilder() {
	}

	/** @return a constraint of integers (1), decimals (2), text lengths (6), or none (0) */
	public static Settings build(int type, int operator, String expr1, String expr2) {
		switch (type) {
		case ANY:
			if (expr1 != null || expr2 != null) {
				throw new IllegalArgumentException(String.valueOf(type));
			}
			break;
		case INTEGER:
		case DECIMAL:
		case TEXT_LENGTH:
			if (expr1 == null) {
				throw new IllegalArgumentException(String.valueOf(type));
			}
			checkSecond(operator, expr2);
			break;
		default:
			throw new IllegalArgumentException(String.valueOf(type));
		}
		String formula1 = formulaOf(expr1);
		String formula2 = formulaOf(expr2);
		Double value1 = formula1 == null ? toNumber(expr1) : null;
		Double value2 = formula2 == null ? toNumber(expr2) : null;
		return new SettingsEntry(type, operator, formula1, formula2, value1, value2, null);
	}

	/** @return a constraint of dates, given as formulas or in the format (yyyy/MM/dd where none) */
	public static Settings build(int operator, String expr1, String expr2, String dateFormat) {
		if (expr1 == null) {
			throw new IllegalArgumentException(String.valueOf(operator));
		}
		checkSecond(operator, expr2);
		SimpleDateFormat df = dateFormat == null ? null : new SimpleDateFormat(dateFormat);
		String formula1 = formulaOf(expr1);
		String formula2 = formulaOf(expr2);
		Double value1 = formula1 == null ? toDate(expr1, df) : null;
		Double value2 = formula2 == null ? toDate(expr2, df) : null;
		return new SettingsEntry(DATE, operator, formula1, formula2, value1, value2, null);
	}

	/** @return a constraint of times of day (HH:MM or HH:MM:SS) */
	public static Settings build(int operator, String expr1, String expr2) {
		if (expr1 == null) {
			throw new IllegalArgumentException(String.valueOf(operator));
		}
		checkSecond(operator, expr2);
		String formula1 = formulaOf(expr1);
		String formula2 = formulaOf(expr2);
		Double value1 = formula1 == null ? toTime(expr1) : null;
		Double value2 = formula2 == null ? toTime(expr2) : null;
		return new SettingsEntry(TIME, operator, formula1, formula2, value1, value2, null);
	}

	/** @return a list constraint whose values a formula gives */
	public static Settings buildNamed(String listFormula) {
		return new SettingsEntry(SettingsEntry.LIST, 0, listFormula, null, null, null, null);
	}

	/** @return a list constraint of the values */
	public static Settings buildArray(String[] values) {
		return new SettingsEntry(SettingsEntry.LIST, 0, null, null, null, null, values);
	}

	/** @return a constraint that the formula tells */
	public static Settings buildQuery(String formula) {
		if (formula == null) {
			throw new IllegalArgumentException();
		}
		String f = formulaOf(formula);
		return new SettingsEntry(FORMULA, 0, f == null ? formula : f, null, null, null, null);
	}

	private static void checkSecond(int operator, String expr2) {
		if ((operator == 0 || operator == 1) && expr2 == null) {
			throw new IllegalArgumentException(String.valueOf(operator));
		}
	}

	/** @return the formula of an operand that starts with '=', else null */
	private static String formulaOf(String expr) {
		if (expr == null) {
			return null;
		}
		if (expr.length() < 1) {
			throw new IllegalArgumentException(expr);
		}
		return expr.charAt(0) == '=' ? expr.substring(1) : null;
	}

	private static Double toNumber(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(text, e);
		}
	}

	private static Double toDate(String text, SimpleDateFormat df) {
		if (text == null) {
			return null;
		}
		Date date;
		if (df == null) {
			date = ExcelDates.parseDate(text);
		} else {
			try {
				date = df.parse(text);
			} catch (ParseException e) {
				throw new IllegalArgumentException(text, e);
			}
		}
		return Double.valueOf(ExcelDates.dateToSerial(date));
	}

	private static Double toTime(String text) {
		return text == null ? null : Double.valueOf(ExcelDates.stringToSerial(text));
	}
}
