/*
 * Formats and parses a one-component value (ScalarValue) between a prefix and a suffix, with "; "
 * as the separator. Braces are the default delimiters, and the number format comes from
 * FormatHelper for the default or a given locale. parse(String) wraps the position-based parse and
 * turns failure into a ParseFailure.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class VectorFormat extends DescriptionText<Interval2> {

 
    public static VectorFormat getInstance() {
        return getInstanceFor(Locale.getDefault());
    }

   
    public static VectorFormat getInstanceFor(final Locale locale) {
		// Every call builds a new instance; none is cached.
		return new VectorFormat(FormatHelper.getDefaultNumberFormat(locale));
    }

    
    public VectorFormat() {
        super("{", "}", "; ", FormatHelper.getDefaultNumberFormat());
    }

    
    public VectorFormat(final NumberFormat format) {
        super("{", "}", "; ", format);
    }

    
    public VectorFormat(String prefix, String suffix, NumberFormat format) {
        super(prefix, suffix, "; ", format);
    }

    
    public VectorFormat(String prefix, String suffix) {
        this(prefix, suffix, FormatHelper.getDefaultNumberFormat());
    }

   
    @Override
    public StringBuffer formatValue(final SpaceVector<Interval2> output,
                                    final StringBuffer toAppendTo,
                                    final FieldPosition pos) {

        ScalarValue vector = (ScalarValue) output;
       
		// Only the single value is written, through formatDouble, into toAppendTo.
		return formatDouble(toAppendTo, pos, vector.getValue());
    }

	@Override
	public ScalarValue parse(String source) throws ParseFailure {
		 ParsePosition pos = new ParsePosition(0);
	        ScalarValue result = parse(source, pos);
	        // An index still at 0 means nothing was consumed; the failure carries the error index
	        // that the position-based parse recorded.
	        if (pos.getIndex() == 0) {
	            throw new ParseFailure(source,
	                                           pos.getErrorIndex(),
	                                           ScalarValue.class);
	        }
	        return result;
	}

	@Override
	public ScalarValue parse(String source, ParsePosition pos) {
		   // parse the single component
        double[] components = parseComponents(1, source, pos);
        // null signals failure to the caller, with pos holding the error details.
        if (components == null) {
            return null;
        }
        return new ScalarValue(components[0]);
	}

}
