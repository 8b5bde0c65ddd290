/*
 * Produces iCount evenly spaced values from 0 to 1 inclusive and accepts rows through add without
 * storing them. It also offers a rounding helper that formats a number with a pattern under a
 * chosen locale and parses the text back.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class LinearGridSource extends Interpolator2 implements RowStore{

	@Override
	public Vector generateSequence(int iCount){
		Vector retVector = new Vector();
		// The step is 1/(iCount - 1), so iCount 5 gives 0, 0.25, 0.5, 0.75 and 1.0. An iCount of 0
		// yields an empty vector.
		double delta = 1 / (((double)iCount)-1.);
		for (int c = 0; c< iCount; c++){
			double current = c * delta;
			retVector.add(current);
		}
		return retVector;
	}

	@Override
	public void add(@SuppressWarnings("rawtypes") Vector vecLine) {//no-op
	}
	
	public double roundToPattern(double dIn){

			final NumberFormat fIn = NumberFormat.getInstance(new Locale(  ParsedPath.decode(""), StringDecoderA.decode("") ));
			DecimalFormat formatter = (DecimalFormat) fIn;
			formatter.applyPattern( ParsedPath.decode(""));
			// Double.valueOf parses the formatted text, so the locale and pattern must produce
			// plain digits with a '.' separator, or NumberFormatException is thrown.
			return Double.valueOf(formatter.format(dIn));
		
	}

}
