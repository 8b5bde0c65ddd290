/*
 * Holds a value, its document and its node; flags come from the node, the namespace is always
 * null, and getText returns the value's string or null when there is no value.
 */
package unnamed;

public class XmpPropertyImpl implements XmpProperty {
	
	public final Object value;
	public final Document2 document;
	public final ItemNode node;
	
	@Override
	public FlagResult getFlags() {
		return node.getFlags();
	}
	
	@Override
	public String getText() {
		return value != null ? value.toString() : null;
	}

	@Override
	public String getNamespace() {
		return null;
	}
	
	@Override
	public String toString() {
		return value.toString();
	}

	public XmpPropertyImpl(Document2 document, Object value, ItemNode node) {
		this.document = document;
		this.value = value;
		this.node = node;
	}

}
