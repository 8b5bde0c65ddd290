package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static methods for formatting numbers
 *
 */
public abstract class NumberFormatUtils {

	/**
	 * Truncate float to 2 decimal places
	 *
	 * @param d The value.
	 * @return The truncated float
	 */
	public static float round2(float d) {
        return ((float)((int)(d * 100.0f))) / 100.0f;
    }

	/**
	 * Truncate float to 3 decimal places
	 *
	 * @param d The value.
	 * @return The truncated float
	 */
	public static float round3(float d) {
        return ((float)((int)(d * 1000.0f))) / 1000.0f;
    }

    /**
     * Format milliseconds as minutes'seconds.milliseconds
     *
     * @param millis
     * @return the formatted time
     */
    public static String formatMillis(long millis) {
        return millis / 1000 / 60 + "'" + millis / 1000 % 60 + "." +
                String.format("%03d", millis % 1000);
    }

    public static double round(double d, int decimals) {
        if (decimals == 0) {
            if (d > 0) {
                return (int) (d + 0.5);
            } else {
                return (int) (d - 0.5);
            }
        }
        if (Double.isNaN(d))
            return 0d;
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(decimals, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }

    public static double logBase(double base, double value) {
        return Math.log(value) / Math.log(base);
    }


}
