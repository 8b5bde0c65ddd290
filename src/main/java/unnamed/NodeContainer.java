/*
 * Keeps named nodes in a primary or a secondary list, chosen by each node's isPrimary flag, with
 * an optional map from name to node. It also keeps a separate, lazily created list of Child2
 * children. addNode validates a node, registers its name, attaches it to one shared ListenerRelay
 * and files it in its list; removeNode undoes these steps. The static accessors hand out the live
 * internal lists, not copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class NodeContainer {
	private List<Child2> children;
	private Map<String, NamedNode> namedNodes;
	private final List<NamedNode> primaryNodes;
	private final List<NamedNode> secondaryNodes = new ArrayList<NamedNode>();
	private ListenerRelay handler;

	/**
	 * The relay is created on first use and then reused, so attach and detach always receive the
	 * same instance.
	 */
	private final ListenerRelay getHandler() {
		if(this.handler == null) {
			this.handler = new ListenerRelay(this, null);
		}
		return this.handler;
	}

	public void disposeSecondaryNodes() {
		// Loops over a copy so the lists can change during the loop without breaking the
		// iteration.
		List<NamedNode> nodes = new ArrayList<NamedNode>(this.secondaryNodes);
		Iterator<NamedNode> iterator = nodes.iterator();
		while (iterator.hasNext()) {
			NamedNode node =  iterator.next();
			node.shutdown();
		}
	}

	/**
	 * Returns an empty array if no child was ever added; otherwise it returns a fresh array, so
	 * changing it does not touch the list.
	 */
	public final Child2[] getChildArray() {
		if(this.children == null) {
			return new Child2[0];
		}
		Child2[] array = new Child2[this.children.size()];
		array = this.children.toArray(array);
		return array;
	}

	public static List getPrimaryNodes(NodeContainer container) {
		return container.primaryNodes;
	}

	public static List<Child2> getChildList(NodeContainer container) {
		// Returns null until the first addChild.
		return container.children;
	}

	public final void removeNode(NamedNode node) {
		if(node == null) {
			throw new IllegalArgumentException(TextDecoder.j(""));
		}
		// A node is looked up only in the list that matches its current isPrimary flag; if it is
		// not there, the call throws.
		if(node.isPrimary()) {
			if(this.primaryNodes.remove(node) == false) {
				throw new IllegalArgumentException(MessageDecoder.j(""));
			}
		} else {
			if(this.secondaryNodes.remove(node) == false) {
				throw new IllegalArgumentException(TextDecoder.j(""));
			}
		}
		String name = node.getName();
		if(name != null) {
			// Holds because addNode created the map when it registered this node's name.
			assert this.namedNodes != null;
			this.namedNodes.remove(name);
		}
		node.detach(this.getHandler());
	}

	public void disposePrimaryNodes() {
		List<NamedNode> nodes = new ArrayList<NamedNode>(this.primaryNodes);
		Iterator<NamedNode> iterator = nodes.iterator();
		while (iterator.hasNext()) {
			NamedNode node =  iterator.next();
			node.destroy();
		}
	}

	public final void removeChild(Child2 child) {
		if(child == null) {
			return;
		}
		if(this.children != null) {
			this.children.remove(child);
		}
	}

	private void registerName(String name, NamedNode node) {
		if(this.namedNodes == null) {
			this.namedNodes = new HashMap<String, NamedNode>();
		}
		this.namedNodes.put(name, node);
	}

	public final NamedNode getNode(String name) {
		if(name == null) {
			throw new IllegalArgumentException(MessageDecoder.j(""));
		}
		// The map is created lazily, so while no names are registered the result is null.
		if(this.namedNodes == null) {
			return null;
		}
		return this.namedNodes.get(name);
	}

	public final void addChild(Child2 child) {
		if(child == null) {
			return;
		}
		if(this.children == null) {
			this.children = new ArrayList<Child2>();
		}
		this.children.add(child);
	}

	public final List<NamedNode> getAllNodes() {
		List<NamedNode> list = new ArrayList<NamedNode>(this.primaryNodes);
		list.addAll(this.secondaryNodes);
		return Collections.<NamedNode>unmodifiableList(list);
	}

	public final void addNode(NamedNode node) {
		// Every check runs before any state changes, so a rejected node leaves the container as it
		// was; a name already in use throws, and nameless nodes skip the name index.
		if(node == null) {
			throw new IllegalArgumentException(TextDecoder.j(""));
		}
		if(node.isAttached()) {
			throw new IllegalArgumentException(MessageDecoder.j(""));
		}
		if(this.primaryNodes.contains(node) || this.secondaryNodes.contains(node)) {
			throw new IllegalArgumentException(TextDecoder.j(""));
		}
		String name = node.getName();
		if(name != null) {
			if(this.getNode(name) != null) {
				throw new IllegalArgumentException(MessageDecoder.j("") + name + "");
			}
			this.registerName(name, node);
		}
		node.attach(this.getHandler());
		if(node.isPrimary()) {
			this.primaryNodes.add(node);
		} else {
			this.secondaryNodes.add(node);
		}
	}

	public static List getSecondaryNodes(NodeContainer container) {
		return container.secondaryNodes;
	}

	public NodeContainer() {
		this.primaryNodes = new ArrayList<NamedNode>();
	}
}
