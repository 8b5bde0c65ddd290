package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class CalendarField extends OneArgFunction
{
    private final int calendarField;
    public static final FormulaFunction DAY;
    public static final FormulaFunction MONTH;
    private final boolean addOne;
    public static final FormulaFunction YEAR = new CalendarField(1, false);

    static {
        MONTH = new CalendarField(2, true);
        DAY = new CalendarField(5, false);
    }

    private CalendarField(int calendarField, boolean addOne)
    {
        this.calendarField = calendarField;
        this.addOne = addOne;
    }

    // A zero date has no calendar value, so each field returns a fixed one
    private int getFieldValue(int serialDay)
    {
        if (serialDay == 0) {
            switch (this.calendarField) {
                case 1:
                    return 1900;
                case 2:
                    return 1;
                case 5:
                    return 0;
                default:
                    throw new IllegalStateException(MessageDecoder.decode("") + this.calendarField);
            }
        }
        Date date = DateConverter.toDate(serialDay, false);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int value = calendar.get(this.calendarField);
        if (this.addOne) {
            value++;
        }
        return value;
    }

    public final EvalValue evaluate(int row, int column, EvalValue argument)
    {
        int serialDay;
        try {
            EvalValue single = OperandHelper.getSingleValue(argument, row, column);
            serialDay = OperandHelper.toInt(single);
        } catch (EvaluationError error) {
            return error.getErrorValue();
        }
        if (serialDay < 0) {
            return ErrorValue.INVALID_NUMBER;
        }
        return new NumberValue(getFieldValue(serialDay));
    }
}
