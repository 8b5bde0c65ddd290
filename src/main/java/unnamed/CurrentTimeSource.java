/*
 * Yields the current system time as a date serial number from CalendarUtil, whatever row and
 * column are asked for.
 */
package unnamed;

import java.util.Date;

public final class CurrentTimeSource
        extends VarargsFunction
{
    public Value at(int rowIndex, int columnIndex)
    {
        Date now = new Date(System.currentTimeMillis());
        return new NumberValue(CalendarUtil.dateToSerial(now));
    }
}
