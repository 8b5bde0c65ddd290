package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of points that a clusterer has put together.
 */
public class Cluster<T> implements Serializable {

	private static final long serialVersionUID = -3442297081515880464L;

	private final List<T> points = new ArrayList<T>();

	public void addPoint(final T point) {
		points.add(point);
	}

	public List<T> getPoints() {
		return points;
	}
}
