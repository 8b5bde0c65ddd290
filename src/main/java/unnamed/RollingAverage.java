package unnamed;

/**
 * The mean of the last values added, at most as many as the size given (a moving average).
 */
public class RollingAverage {

	private final double[] values;
	private int count;
	private int next;
	private double sum;

	public RollingAverage(int size) {
		values = new double[Math.max(1, size)];
	}

	public synchronized void add(Number value) {
		double v = value.doubleValue();
		if (count == values.length) {
			sum -= values[next];
		} else {
			count++;
		}
		values[next] = v;
		sum += v;
		next = (next + 1) % values.length;
	}

	public void record(Number value) {
		add(value);
	}

	public synchronized double average() {
		return count == 0 ? 0.0 : sum / count;
	}

	public synchronized int size() {
		return count;
	}

	public synchronized void clear() {
		count = 0;
		next = 0;
		sum = 0.0;
	}
}
