package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This class wraps a SettingsBase and delegates to it.
 * When tracking is enabled at construction, entries passed to <code>recordEntry</code> and
 * <code>replaceEntry</code> are kept and can be read with <code>getChanges</code>.
 *
 * The recorded removals can be cleared with a call to <code>clearRemovals</code>.
 */
public final class ChangeTrackingWrapper extends SettingsBase {
	public void clearRemovals() {
		if (removals == null)
			return;
		removals.clear();
	}
	@Override
	public void putAttribute(final Class type, final Object value) { delegate.putAttribute(type, value); }

	public List<KeyValuePair> getChanges() {
		if (removals == null)
			return null;
		removals.addAll(additions);
		return new ArrayList<KeyValuePair>(removals);
	}

	@Override
	public Handler2 getPrimaryHandler() { return storage; }

	public SettingsBase getDelegate() { return delegate; }

	/**
	 * Performs no operation if change tracking is not enabled.
	 * Moves all additions to the removals, then removes the KeyValuePair made from key and value
	 * from the removals and adds it to the additions.
	 */
	public void replaceEntry(final Object key, final Object value) {
		if ((key == null) || (value == null) || (removals == null))
			return;
		removals.addAll(additions);
		additions.clear();
		final KeyValuePair entry = new KeyValuePair(key, value);
		removals.remove(entry);
		additions.add(entry);
	}

	public AbstractValue getListener() { return listener; }

	@Override
	public Environment getSecondaryHandler() { return delegate.getSecondaryHandler(); }

	@Override
	public boolean isEnabled() { return delegate.isEnabled(); }

	@Override
	public MethodLookup getTertiaryHandler() { return settings; }

	/** By default uses no change tracking. The set of changes is not maintained. */
	public ChangeTrackingWrapper(final SettingsBase delegate, final MethodLookup settings, final Handler2 storage, final AbstractValue listener) { this(delegate, settings, storage, listener, false); }

	/**
	 * @param delegate the SettingsBase that is being wrapped
	 * @param settings the value returned by getTertiaryHandler
	 * @param storage the value returned by getPrimaryHandler
	 * @param listener the value returned by getListener
	 * @param track If true will initiate the record keeping required for change tracking.
	 */
	public ChangeTrackingWrapper(final SettingsBase delegate, final MethodLookup settings, final Handler2 storage, final AbstractValue listener, final boolean track) {
		this.delegate=delegate;
		this.settings=settings;
		this.storage=storage;
		this.listener=listener;
		if (track) {
			removals=new LinkedHashSet<KeyValuePair>(1);
			additions=new LinkedHashSet<KeyValuePair>(1);
		}
		else {
			removals=null;
			additions=null;
		}
	}

	/**
	 * Records an entry: it is removed from the removals and added to the additions.
	 * This method does nothing if change tracking is not enabled.
	 *
	 * @param key the key of the entry
	 * @param value the value of the entry
	 */
	public void recordEntry(final Object key, final Object value) {
		if ((key == null) || (value == null) || (removals == null))
			return;
		final KeyValuePair entry = new KeyValuePair(key, value);
		removals.remove(entry);
		additions.add(entry);
	}

	@Override
	public void setEnabled(final boolean b) { delegate.setEnabled(b); }


	@Override
	public Object getAttribute(final Class clazz) { return delegate.getAttribute(clazz); }

	/** The settings being wrapped. */
	private final SettingsBase delegate;

	/** The recorded additions. */
	private final Set<KeyValuePair> additions;

	/** The recorded removals. */
	private final Set<KeyValuePair> removals;

	/** Returned by getPrimaryHandler. */
	private final Handler2 storage;

	/** Returned by getTertiaryHandler. */
	private final MethodLookup settings;

	/** Returned by getListener. */
	private final AbstractValue listener;
}
