/*
 * Collects every component of a given type in a container's tree by depth-first recursion, in the
 * order each container lists its children; a matching container is added before its own
 * descendants.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/** Finds the components of a type inside a container, at any depth. */
public final class ComponentFinder {

	private ComponentFinder() {
	}

	public static <T extends Component> List<T> findAll(Class<T> type, Container container) {
		List<T> found = new ArrayList<T>();
		collect(type, container, found);
		return found;
	}

	private static <T extends Component> void collect(Class<T> type, Container container, List<T> found) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				collect(type, (Container) c, found);
			}
		}
	}
}
