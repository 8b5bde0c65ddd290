package unnamed;

import java.util.Arrays;

/**
 * The Class Statistics.
 */
public final class Statistics 
{
	
	/**
	 * Mean absolute deviation.
	 * 
	 * @param data the data
	 * @return the double
	 */
	public static double meanAbsoluteDeviation(final double[] data) {
		double d = 0.0d;
		double mean = 0.0d;
		double upSum = 0.0d;
		for (int i = 0, n = data.length; i < n; mean += data[i++]);
		mean /= data.length;
		for (int i = 0, n = data.length; i < n; upSum += Math.abs(data[i++] - mean));
		d = upSum / data.length;
		return d;
	}

	/**
	 * Median.
	 * 
	 * @param data the data
	 * @return the double
	 */
	public static double median(final double[] data) {
		double vl = Double.NaN;
		if (data != null && data.length >= 1) {
			int n = data.length;
			Arrays.sort(data);
			vl = n % 2 == 0 ? (data[n / 2] + data[n / 2 - 1]) / 2.0d
					: data[n / 2];
		}
		return vl;
	}

	/**
	 * Nth Largest.
	 * 
	 * @param data the data
	 * @param places the places
	 * @return the double
	 */
	public static double nthLargest(final double[] data, final int places) {
		int pos = places - 1;
		double vl = Double.NaN;
		if (data != null && data.length > pos && pos >= 0) {
			Arrays.sort(data);
			vl = data[data.length - pos - 1];
		}
		return vl;
	}

	
	/**
	 * Nth smallest.
	 * 
	 * @param data the data
	 * @param places the places
	 * @return the double
	 */
	public static double nthSmallest(final double[] data, final int places) {
		int pos = places - 1;
		double vl = Double.NaN;
		if (data != null && data.length > pos && pos >= 0) {
			Arrays.sort(data);
			vl = data[pos];
		}
		return vl;
	}

	/**
	 * Standard deviation.
	 * 
	 * @param data the data
	 * @return the double
	 */
	public static double standardDeviation(final double[] data) {
		double vl = Double.NaN;
		if (data != null && data.length > 1) {
			vl = Math.sqrt(variance(data) / (data.length - 1));
		}
		return vl;
	}

	/**
	 * Variance.
	 * 
	 * @param data the data
	 * @return the double
	 */
	public static double variance(final double[] data) {
		double vl = Double.NaN;
		if (data != null && data.length >= 1) {
			double mean = 0.0d;
			double sum = 0.0d;
			int n = data.length;
			for (int i = 0; i < n; i++) {
				sum += data[i];
			}
			mean = sum / n;
			sum = 0.0d;
			for (int i = 0; i < n; i++) {
				sum += (data[i] - mean) * (data[i] - mean);
			}
			vl = n == 1 ? 0.0d : sum;
		}
		return vl;
	}

	/**
	 * Instantiates a new statistics.
	 */
	private Statistics() {
	}
}
