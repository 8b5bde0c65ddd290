package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointList implements Serializable {

	private static final long SERIAL_VERSION = 20130813L;

	/**
	 * Decodes a string by xoring its characters, from the end, alternately with two keys
	 */
	public static String unscramble(Object e) {
		String s = (String) e;
		int spareKey = 4 << 3 ^ (3 ^ 5);
		int length = s.length();
		char[] d = new char[length];
		int alternateKey = (2 ^ 5) << 4 ^ 3 << 1;
		int lastKey = (2 ^ 5) << 3;
		int i = length - 1;
		while (i >= 0) {
			d[i] = (char) (s.charAt(i) ^ lastKey);
			i--;
			if (i < 0) {
				break;
			}
			d[i] = (char) (s.charAt(i) ^ alternateKey);
			i--;
		}
		return new String(d);
	}

	private final List<DoubleTriple> points = new ArrayList<DoubleTriple>();

	public void add(DoubleTriple v) {
		points.add(v);
	}

	/**
	 * Return a copy
	 * 
	 * @return a copy of the list of points added so far
	 */
	public List<DoubleTriple> getPoints() {
		List<DoubleTriple> a = new ArrayList<DoubleTriple>();
		a.addAll(points);
		return a;
	}

	/**
	 * add a new point.
	 */
	public void addPoint(double x, double y, double z) {
		points.add(new DoubleTriple(x, y, z));
	}

	/**
	 * remove all points in the list
	 */
	public void clear() {
		points.clear();
	}

	/**
	 * add a point whose first coordinate is 1.0, followed by the given ones
	 * 
	 * @param xPoint
	 * @param yPoint
	 */
	public void addPoint2D(double xPoint, double yPoint) {
		addPoint(1.0, xPoint, yPoint);
	}

	public static String decode(Object s) {
		return (String) s;
	}
}
