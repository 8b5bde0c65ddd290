/*
 * Keeps listeners for each source object, matched by identity, or in one shared list when
 * sharedBucket is set, and forwards events to the listeners registered for an event's source. The
 * storage field holds either that list or an IdentityHashMap of lists, depending on sharedBucket,
 * and is created on the first add. Subclasses learn through two empty hooks when a source gains
 * its first listener or loses its last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ListenerRegistry<S, V> extends Binder<S,V> {

	// When set, all sources share one listener list and the hooks receive null.
	private final boolean sharedBucket;
	private Object storage;

	@Override
	public abstract Class<? extends V> getValueType(S usage);

	@Override
	public abstract V getValue(S usage);

	@Override
	public abstract void setValue(S usage, V value);

	@Override
	public abstract boolean isReadable(S usage);

	@Override
	public abstract boolean isWriteable(S usage);

	@Override
	@SuppressWarnings("unchecked")
	public final void addListener(S usage, Listener3 listener) {
		if (listener == null) return;
		List<Listener3> listeners = listFor(usage, /* create= */true);
		// The hook fires only on the change from empty to non-empty; duplicates are kept, so a
		// listener added twice needs two removals.
		boolean firstListener = listeners.size() == 0;
		listeners.add(listener);
		if (firstListener) onKeyAdded((S)(this.sharedBucket ? null : usage));
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void removeListener(S usage, Listener3 listener) {
		if (listener == null) return;
		List<Listener3> listeners = listFor(usage, /* create= */false);
		if (listeners == null) return;
		boolean hadListeners = listeners.size() != 0;
		listeners.remove(listener);
		// Emptied lists stay in the map, so a later add on that source sees size zero and fires
		// onKeyAdded again.
		if (hadListeners && listeners.size() == 0) {
			onLastRemoved((S)(this.sharedBucket ? null : usage));
		}
	}

	public final boolean hasListeners(S usage) {
		List<Listener3> listeners = listFor(usage, /* create= */false);
		return listeners != null && listeners.size() != 0;
	}

	@SuppressWarnings("unchecked")
	private List<Listener3> listFor(S usage, boolean create) {
		if (this.sharedBucket) {
			List<Listener3> listeners = (List<Listener3>) storage;
			if (listeners == null && create) {
				listeners = new ArrayList<Listener3>();
				this.storage = listeners;
			}
			return listeners;
		}
		IdentityHashMap<S, List<Listener3>> listenerMap = (IdentityHashMap<S, List<Listener3>>) storage;
		// Lookups with create false never allocate, so hasListeners, getListeners and dispatch on
		// an unknown source leave the registry unchanged.
		if (listenerMap == null) {
			if (!create) return null;
			listenerMap = new IdentityHashMap<S, List<Listener3>>();
			this.storage = listenerMap;
		}
		List<Listener3> listeners = (List<Listener3>) listenerMap.get(usage);
		if (listeners == null && create) {
			listeners = new ArrayList<Listener3>();
			listenerMap.put(usage, listeners);
		}
		return listeners;
	}

	@Override
	public final Listener3[] getListeners(S usage) {
		List<Listener3> listeners = listFor(usage, /* create= */false);
		if (listeners == null) return new Listener3[0];
		Listener3[] listenerArray = new Listener3[listeners.size()];
		listenerArray = listeners.toArray(listenerArray);
		return listenerArray;
	}

	public final void dispatch(AbstractNode event) {
		List<Listener3> listeners = listFor((S)event.getSource(), /* create= */false);
		if (listeners == null) return;
		// Iterates the live ArrayList, so a listener that adds or removes listeners for the same
		// source during onEvent makes the iterator throw ConcurrentModificationException.
		for (Iterator<?> i = listeners.iterator(); i.hasNext();) {
			Listener3 listener = (Listener3)i.next();
			listener.onEvent(event);
		}
	}

	public ListenerRegistry(boolean sharedBucket) {
		this.sharedBucket = sharedBucket;
	}

	public ListenerRegistry() {
		this(false);
	}

	public void onKeyAdded(S usage) { }

	public void onLastRemoved(S usage) { }
}
