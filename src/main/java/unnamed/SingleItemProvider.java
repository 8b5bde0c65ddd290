/*
 * Wraps the edge's vector in a new one-element ArrayList, so callers may add to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SingleItemProvider extends AbstractMutable {
	@Override
	public List<Vector33> provideSingle(Edge edge) {
		List<Vector33> singleton = new ArrayList<Vector33>(1);
		singleton.add(edge.getVector());
		return singleton;
	}

}
