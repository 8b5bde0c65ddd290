package unnamed;

import java.util.Date;

public final class CurrentTimeSource
        extends VarargsFunction
{
    public Value createTimeSource(int rowIndex, int columnIndex)
    {
        Date now = new Date(System.currentTimeMillis());
        return new NumberValue(CalendarUtil.toNumber(now));
    }
}
