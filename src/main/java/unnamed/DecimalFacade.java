/*
 * Declares the operations of a value object: setters for date, calendar, zone, byte, boolean,
 * double, text, record, range, format, formula and capacity, getters for most of these and for
 * kind, label, policy, position, scale, precision, offset and style, and clear and reset. It also
 * fixes six integer rounding-mode codes that implementers and callers share.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public abstract interface DecimalFacade
{
  /**
   * The six rounding-mode codes are distinct ints from 0 to 5, so a stored mode can be matched
   * against them with plain equality.
   */
  public static final int ROUND_HALF_DOWN = 4;
  public static final int ROUND_UP = 3;
  public static final int ROUND_FLOOR = 2;
  public static final int ROUND_HALF_EVEN = 1;
  public static final int ROUND_HALF_UP = 0;
  public static final int ROUND_CEIL = 5;
  
  public abstract void setDate(Date paramDate);
  
  public abstract void setZone(LHandler paramLHandler);
  
  public abstract byte getByte();
  
  public abstract LHandler getZone();
  
  public abstract Record getRecord();
  
  public abstract void setByte(byte paramByte);
  
  public abstract void setBoolean(boolean paramBoolean);
  
  public abstract void setDouble(double paramDouble);
  
  public abstract String getText();
  
  public abstract void clear();
  
  public abstract void setRecord(Record paramRecord);
  
  public abstract void setRange(Range2 paramRange2);
  
  public abstract void setText(String paramString);
  
  public abstract Date getDate();
  
  public abstract int getKind();
  
  public abstract String getLabel();
  
  public abstract void reset();
  
  public abstract ParamHolder getFormat();
  
  public abstract void setFormat(ParamHolder paramParamHolder);
  
  public abstract Policy getPolicy();
  
  public abstract boolean isEnabled();
  
  public abstract boolean isVisible();
  
  public abstract int getCapacity();
  
  public abstract void setCapacity(int paramInt);
  
  public abstract Context3 getPosition();
  
  public abstract double getScale();
  
  public abstract int getPrecision();
  
  /**
   * setFormula is the only method here that declares an exception, so an implementation may reject
   * the formula text with UnexpectedStateException.
   */
  public abstract void setFormula(String paramString)
    throws UnexpectedStateException;
  
  public abstract Range2 getRange();
  
  public abstract int getOffset();
  
  public abstract void setCalendar(Calendar paramCalendar);
  
  public abstract Section getStyle();
}
