/*
 * Turns step labels into multipliers of the form 2^(k/n) and parses anything else as a plain
 * decimal. parseRatio is the entry point: it handles an inverted prefix, then consults the
 * third-step table in parseThirdToneRatio. parseSixthToneRatio and parseQuarterToneRatio are
 * separate public tables that first trim a trailing suffix. Each table is a chain of string
 * comparisons where the first match returns. Each falls back to Double.parseDouble, logging
 * through AppLogger.warn and returning 0 when the text is not a number; all methods are static and
 * share no state.
 */
package unnamed;

import solvazo.AppLogger;

/**
 * Converts stepped value strings to numbers on a base-2 scale.
 */
public class IntervalConverter {

	/**
	 * A two-character prefix marks a reciprocal value.
	 *
	 * @return the parsed value
	 */
	public static double parseRatio(String ratio) {
		
		// The flag records whether the prefix was found, so the lookup runs once on the remaining
		// text and the result is flipped at the end. A null ratio throws NullPointerException at
		// startsWith.
		boolean inverted = false;
		if (ratio.startsWith(Qea.j((Object) "")))
		{
			inverted = true;
			// substring(2, length) drops exactly two characters, so the prefix tested above must
			// stay two characters long. For example, the prefix plus a label whose table value is
			// 2^1 gives 1.0 / 2 = 0.5.
			ratio = ratio.substring(2, ratio.length());
		} 
		
		// When the table falls back and returns 0, the inverted branch computes 1.0 / 0. Because
		// this is double division, it returns positive infinity instead of throwing.
		if (inverted)
			return 1.0 / parseThirdToneRatio(ratio);

		else
			return parseThirdToneRatio(ratio);
		
		
	}

	/**
	 * Steps of 1/6 on the base-2 scale; other strings are parsed as numbers.
	 */
	public static double parseSixthToneRatio(String ratio)
	{
		// Works on a local copy, so the argument is untouched. Only one suffix is removed: the
		// first test cuts two characters and the else branch three, so text ending in both forms
		// loses only the two-character one.
		String numberString = ratio;
		
		
		if (numberString.endsWith(Qea.j((Object) "")))
			numberString = numberString.substring(0,
					numberString.length() - 2);
		else if (numberString.endsWith(Zpa.j("")))
			numberString = numberString
					.substring(0, numberString.length() - 3);
		// From here each branch maps one label to 2^(k/6) for k from 0 to 30, giving results from
		// 1 to 2^5 = 32 in sixth steps; for example, k = 3 gives 2^0.5. The float cast rounds to
		// about seven significant digits before widening back to double, so k = 3 returns
		// 1.4142135381698608 rather than 1.4142135623730951.
		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 0d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 1d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 2d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 3d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2,4d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 5d/ 6d);

		if (numberString.equals("")) 
			return (float)Math.pow(2, 6d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 7d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 8d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 9d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 10d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 11d/ 6d);

		// For example, k = 12 gives exactly 4, because whole powers of two survive the float cast
		// unchanged.
		if (numberString.equals(Zpa.j("")))  
			return (float)Math.pow(2, 12d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 13d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 14d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 15d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 16d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 17d/ 6d);

		if (numberString.equals(""))
			return (float)Math.pow(2, 18d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 19d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 20d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 21d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 22d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 23d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 24d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 25d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 26d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 27d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 28d/ 6d);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 29d/ 6d);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 30d/ 6d);
														
		// Text that matches no label reaches Double.parseDouble, which accepts decimal and
		// exponent forms and trims surrounding whitespace; for example, "1.5" returns 1.5.
		double value = 0;
		try
		{
			value = Double.parseDouble(numberString);
		} catch (NumberFormatException ex)
		{
			// On a NumberFormatException, the offending text and the exception message are logged
			// and value keeps its initial 0, so callers see 0 instead of an exception.
			AppLogger.warn(""
					+ numberString + "" + ex.getMessage());
		}

		return value;
	}
	
	/**
	 * Steps of 1/4 on the base-2 scale; other strings are parsed as numbers.
	 */
	public static double parseQuarterToneRatio(String ratio)
	{
		// Same suffix handling as parseSixthToneRatio, but with the two suffix tests in the other
		// order: the first test cuts two characters and the second cuts three.
		String numberString = ratio;
		
		
		if (numberString.endsWith(Zpa.j("")))
			numberString = numberString.substring(0,
					numberString.length() - 2);
		else if (numberString.endsWith(Qea.j((Object) "")))
			numberString = numberString
					.substring(0, numberString.length() - 3);
		// Each branch returns 2^(k/4) for k from 0 to 20, a range of 1 to 32. The k/4 division in
		// float is exact for quarters, so only the final float cast rounds; for example, k = 5
		// gives 2^1.25 ≈ 2.3784142, and k = 8 gives exactly 4.
		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 0f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 1f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 2f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 3f/ 4f);

		if (numberString.equals(""))
			return (float)Math.pow(2,4f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 5f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 6f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 7f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 8f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 9f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 10f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 11f/ 4f);

		if (numberString.equals(""))  
			return (float)Math.pow(2, 12f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 13f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 14f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 15f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 16f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 17f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 18f/ 4f);

		if (numberString.equals(Qea.j((Object) "")))
			return (float)Math.pow(2, 19f/ 4f);

		if (numberString.equals(Zpa.j("")))
			return (float)Math.pow(2, 20f/ 4f);
			
		double value = 0;
		try
		{
			value = Double.parseDouble(numberString);
		} catch (NumberFormatException ex)
		{
			AppLogger.warn(""
					+ numberString + "" + ex.getMessage());
		}

		return value;
	}
	
	/**
	 * Steps of 1/3 on the base-2 scale; other strings are parsed as numbers.
	 */
	private static double parseThirdToneRatio(String ratio) {

 // The table runs downward from 2^(56/3) ≈ 416,128 through 2^0 = 1 to reciprocals as small as
 // 1/2^(5/3) ≈ 0.315, in steps of a third of a power of two. Unlike the other two tables, these
 // branches return the full double from Math.pow with no float cast. No suffix is removed first,
 // so the text must equal a label exactly.
 if (ratio.equals(Zpa.j(""))) { 
					return Math.pow(2, 18.666666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
					return Math.pow(2, 18.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
					return Math.pow(2, 18);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
					return Math.pow(2, 17.666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) {
					return Math.pow(2, 17.333333333333333333333);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 17);}
 else if (ratio.equals(Zpa.j(""))) { 
					return Math.pow(2, 16.666666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
					return Math.pow(2, 16.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
						return Math.pow(2, 16);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 15.666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
					return Math.pow(2, 15.333333333333333333333);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 15);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 14.666666666666666666667);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 14.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 14);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 13.666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 13.333333333333333333333);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 13);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 12.666666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 12.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				// For example, this branch returns 2^12 = 4096.
				return Math.pow(2, 12);}
 else if (ratio.equals(Qea.j((Object) ""))) {
				return Math.pow(2, 11.666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 11.333333333333333333333);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 11);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 10.666666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 10.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 10);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 9.666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 9.333333333333333333333);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 9);}
 else if (ratio.equals(Zpa.j(""))) {
				return Math.pow(2, 8.666666666666666666667);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 8.333333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 8);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 7.6666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 7.3333333333333333333);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 7);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 6.6666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 6.3333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 6.3333333333333333333);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 6);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 6);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 6);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 5.6666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 5.3333333333333333333);} 
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 5);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 5);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 4.6666666666666666667);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 4.3333333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 4);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 3.6666666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 3.3333333333333333333333);}
 else if (ratio.equals("")) { 
				return Math.pow(2, 3);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 2.6666666666666666666666667);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 2.3333333333333333333333);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 2);}
 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 1.6666666666666666666666667);}
 else if (ratio.equals(""))
					return Math.pow(2,  1.666666666666666666666667);

 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 1.333333333333333333333);}
				 else if (ratio.equals(""))
					return Math.pow(2,  1);

 else if (ratio.equals(Zpa.j(""))) { 
				return Math.pow(2, 0.66666666666666666666666667);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return Math.pow(2, 0.3333333333333333333333);} 
 else if (ratio.equals(Zpa.j(""))) { 
				// 2^0 = 1 is the dividing line: the branches below it return 1 / 2^x, for example
				// 1 / 2^(1/3) ≈ 0.7937.
				return Math.pow(2, 0);}
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return 1f / Math.pow(2, 0.3333333333333333);}
 else if (ratio.equals(Zpa.j(""))) { 
				return 1f / Math.pow(2, 0.6666666666666666666666667);} 
 else if (ratio.equals(Qea.j((Object) ""))) { 
				return 1f / Math.pow(2, 1);}
 else if (ratio.equals(Zpa.j(""))) { 
				return 1f / Math.pow(2, 1.333333333333333333333);}
 else if (ratio.equals(""))
					return 1f/Math.pow(2,  1.666666666666666666666667);
 else
			try { 
				// Unmatched text is parsed as a decimal number. When that fails, only the
				// exception message is logged, without the input text, and control falls through
				// to return 0.
				return Double.parseDouble(ratio); 
			}  
		catch (NumberFormatException ex) {
			AppLogger.warn("" + ex.getMessage());
		}

		return 0;
	}
}
