/*
 * Computes the mode of all the numbers found in a function's operands. apply flattens every
 * operand into a list of doubles through collectValues and collect, then hands the array to mode.
 * An ErrorCodeException raised anywhere along the way is turned into its error code and returned
 * instead of a number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModeAggregator 
	implements Function2 
{
	public ModeAggregator() {
		super();
	}

	public Value apply(final Value[] operands, final int ns, final int valueType) {
		try {
			final List values = new ArrayList();
			for (int i = 0; i < operands.length; i++) {
				collectValues(operands[i], values);
			}
			
			final double[] vals = new double[values.size()];
			for (int i = 0; i < vals.length; i++) {
				vals[i] = ((Double) values.get(i)).doubleValue();
			}
			
			return new NumberValue(mode(vals));
		}
		catch (ErrorCodeException ee) {
			return ee.getErrorCode();
		}
	}
	
	private static void collectValues(final Value value, final List values) throws ErrorCodeException {
		// Range elements: non-numeric values are skipped rather than rejected
		if (value instanceof Limit) {
			final Limit limit = (Limit) value;
			
			final int width = limit.getColumns();
			final int height = limit.getRows();
			
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					final Value cellValue = limit.getElement(i, j);
					collect(cellValue, values, false);
				}
			}
			
			return;
		}
		
		if (value instanceof ShapeFactory) {
			final ShapeFactory ref = (ShapeFactory) value;
			
			// A reference contributes only its base value, and that value is checked strictly,
			// unlike the cells of a range.
			final Value cellValue = ref.getBase();
			collect(cellValue, values, true);
			return;
		}
		
		collect(value, values, true);
	}
	
	private static void collect(
		final Value value, final List values, final boolean strict) throws ErrorCodeException 
	{
		// An error value among the inputs aborts the whole aggregation with that same error.
		if (value instanceof TypeCode4) {
			throw new ErrorCodeException((TypeCode4) value);
		}
		if (	value == BlankValue.INSTANCE ||
				value instanceof BooleanConstant ||
				value instanceof StringValue) 
		{
			if (strict) {
				throw ErrorCodeException.createAltError();
			}
			return;
		}
		
		if (value instanceof NumberValue) {
			final NumberValue numval = (NumberValue) value;
			final double n = numval.getValue();
			
			values.add(new Double(n));
			
			return;
		}
		
		// Any other value type escapes apply as an unchecked exception, because apply catches only
		// ErrorCodeException.
		throw new RuntimeException(
			Symbol.get("") + value.getClass().getName() + Validate.j((Object) ""));
	}

	/**
	 * Gets the mode (most common number) in the sequence from the given
	 * values.
	 *
	 * @param values the values, must not be {@code null}
	 * @return the mode (or one of the modes) in the sequence
	 * @throws ErrorCodeException if there is no mode
	 */
	public static double mode(final double[] values) 
		throws ErrorCodeException 
	{
		// Fewer than two values can never contain a repeat, so the error is raised before any
		// counting.
		if (values.length < 2) {
			throw new ErrorCodeException(TypeCode4.FORTY_TWO);
		}
		
		final int[] counters = new int[values.length];
		Arrays.fill(counters, 1);
		
		// counters[i] counts value i plus the equal values after it, so the first occurrence of
		// each value holds its full count. NaN never equals itself and always stays at 1.
		for (int i = 0, length = values.length; i < length; i++) {
			for (int j = i + 1, length2 = values.length; j < length2; j++) {
				if (values[i] == values[j]) {
					counters[i]++;
				}
			}
		}

		double mode = 0;
		int maxCount = 0;
		// Strict > keeps the earliest value among ties: for {3, 5, 3, 5} the counters are {2, 2,
		// 1, 1}, so the mode is 3.
		for (int i = 0, length = counters.length; i < length; i++) { 
            if (counters[i] > maxCount) { 
				mode = values[i]; 
				maxCount = counters[i]; 
			} 
		} 
		
		// A top count of 1 means every value is distinct, which is reported with the same error as
		// too few values.
		if (maxCount > 1) {
			return mode;
		}
		else {
			throw new ErrorCodeException(TypeCode4.FORTY_TWO);
		}
	}
}
