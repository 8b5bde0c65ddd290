package unnamed;

/**
 * A node that can be cloned to get a snapshot of itself.
 */
public abstract class CloneableNode extends Node2 implements Cloneable {

	@Override
	public final boolean isEditable() {
		return false;
	}

	/**
	 * Returns a copy of this node.
	 */
	public final CloneableNode copy() {
		try {
			return (CloneableNode)clone();
		}
		catch(CloneNotSupportedException cns) {
			throw new RuntimeException(cns);
		}
	}
}
