/*
 * Groups from-to pairs by an (x, y) cell. putValue creates a RunCollector for a cell on first use
 * and adds the pair to it; hasValue asks that cell's collector.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CoordinateMap {
	private final Map<CellKey, RunCollector> cells = new HashMap<>();
	public void putValue(int x, int y, int from, int to) {
		RunCollector collector = getOrCreate(x, y);
		collector.add(from, to);
	}
	public boolean isEmpty() {
		return cells.isEmpty();
	}
	/**
	 * An unknown cell returns false without creating a collector, so queries never grow the map.
	 */
	public boolean hasValue(CellKey key, int from, int to) {
		RunCollector collector;
		collector = cells.get(key);
		if (collector == null) {
			return false;
		}
		return collector.contains(from, to);
	}
	/**
	 * Only the write path creates collectors, so isEmpty stays true until the first putValue.
	 */
	private RunCollector getOrCreate(int x, int y) {
		CellKey key = new CellKey(x, y);
		RunCollector collector = cells.get(key);
		if (collector == null) {
			collector = new RunCollector();
			cells.put(key, collector);
		}
		return collector;
	}
}
