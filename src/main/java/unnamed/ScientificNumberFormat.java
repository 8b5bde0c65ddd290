/*
 * Formats values for display. Numbers are written with a format string chosen by magnitude and by
 * whether they are whole, then stripped of trailing zeros and a trailing point. Other objects are
 * appended with toString.
 */
package unnamed;

import java.util.Formatter;

// Referenced classes of package unnamed:
//            AbstractFormatter, BlockText

public class ScientificNumberFormat extends AbstractFormatter
{
	public void appendPrimary(StringBuffer buf, Object value)
	{
		if(value instanceof Number)
		{
			double number = ((Number)value).doubleValue();
			// Zero is handled first because log10 of 0 is negative infinity.
			if(number == 0.0D)
			{
				buf.append('0');
				return;
			}
			double exponent = Math.log10(Math.abs(number));
			String format;
			boolean strip = true;
			// Magnitudes above 1e10 or below 1e-9 take the first format; for example, 1e12 gives
			// exponent 12.
			if(exponent > 10D || exponent < -9D)
			{
				format = ParseFailure.create("");
			} else
			if((long)number != number)
			{
				format = BlockText.create("");
			} else
			{
				format = ParseFailure.create("");
				strip = false;
			}
			Formatter formatter = new Formatter(buf);
			formatter.format(US_LOCALE, format, new Object[] {
				value
			});
			if(strip)
			{
				int end;
				if(format.endsWith(""))
					end = buf.lastIndexOf("") - 1;
				else
					end = buf.length() - 1;
			    // Trailing zeros are removed first, then a bare point, so 2.5000 becomes 2.5 and
			    // 3.000 becomes 3.
			    while (buf.charAt(end) == '0') 
			    	buf.deleteCharAt(end--);
			    
			    if (buf.charAt(end) == '.')
			    	buf.deleteCharAt(end--);
			    
			}
		} else
		{
			buf.append(value.toString());
		}
	}

	public void appendSecondary(StringBuffer buf, Object value)
	{
		appendPrimary(buf, value);
	}

	public ScientificNumberFormat()
	{
		super(BlockText.create(""));
	}

}
