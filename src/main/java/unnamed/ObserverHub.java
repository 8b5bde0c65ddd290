/*
 * Collects Node3 listeners in a set, plus optional margins, for a ConditionalNode owner. dispatch
 * passes the owner's init the event, an array snapshot of the listeners and the margins, which
 * stay null until setMargins is first called.
 */
package unnamed;

import de.schlichtherle.license.CON;

import java.util.HashSet;
import java.util.Set;

public final class ObserverHub {
	private final Set<Node3> listeners;
	private CoordinateMap bounds;
	private final ConditionalNode owner;

	public Node3 getOwner() {
		return this.owner;
	}

	public void addListener(Node3 listener) {
		// Because this is a set, adding the same listener twice keeps one entry.
		this.listeners.add(listener);
	}

	public void setMargins(int top, int left, int bottom, int right) {
		if(this.bounds == null) {
			this.bounds = new CoordinateMap();
		}
		this.bounds.putValue(top, left, bottom, right);
	}

	public void dispatch(Value event) {
		this.owner.init(event, this.snapshotListeners(), this.bounds);
	}

	public ObserverHub(ConditionalNode node) {
		super();
		this.owner = node;
		this.listeners = new HashSet<Node3>();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(64);
		sb.append(this.getClass().getName()).append(CON.j((Object)"")).append(NameDecoder.j((Object)""));
		return sb.toString();
	}

	private Node3[] snapshotListeners() {
		int count = this.listeners.size();
		// With no listeners the shared Node3.EMPTY array is returned instead of a new one.
		if(count < 1) {
			return Node3.EMPTY;
		}
		Node3[] snapshot = new Node3[count];
		this.listeners.toArray(snapshot);
		return snapshot;
	}
}
