package unnamed;

/**
 * Holds the single instance of NodeItem, created on first use.
 */
public class NodeItemHolder {
	private NodeItemHolder() {
	}

	private static final NodeItem instance = new NodeItem(null);
	public static NodeItem getInstance() {
		return instance;
	}
}
