/*
 * Keeps the largest value offered so far and the entry that came with it, next to an
 * ArrayDataSource built from the constructor's array.
 */
package unnamed;

import java.util.Map;

public class BestCandidate {

	private Map.Entry<DataSource, Double> bestEntry;
	private double bestValue;
	private final DataSource source;

	public BestCandidate(double[] values) {
		source = new ArrayDataSource(values);
	}

	public Map.Entry<DataSource, Double> getEntry() {
		return bestEntry;
	}

	public DataSource getSource() {
		return source;
	}

	public void reset() {
		bestEntry = null;
		bestValue = 0;
	}

	public double getBestValue() {
		return bestValue;
	}

	/**
	 * The test is strictly greater, so a tie keeps the earlier entry. After reset the bar is 0, so
	 * only positive values are taken.
	 */
	public void offer(double value, Map.Entry<DataSource,Double> entry) {
		if(value > bestValue) {
			bestValue = value;
			bestEntry = entry;
		}
	}

}
