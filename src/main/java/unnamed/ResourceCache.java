/*
 * Keeps two maps for slots. entryMap holds ConditionalNode entries keyed by Slot, and keyMap holds
 * ComponentWrapper values keyed by offset, range, code and variant. update and release apply slot
 * changes: kind-2 slots live in entryMap, and other kinds are stored in keyMap as values derived
 * from the slot. When something new appears and the other map is empty there, scheduleLoad runs a
 * Placement over every stored node. The listener may be null and is passed to accept as is.
 */
package unnamed;

public final class ResourceCache {

	public ResourceCache(CacheListener listener) {
		this.listener = listener;
		this.keyMap = new WrapperRegistry();
		this.entryMap = new ObjectRegistry();
	}

	/**
	 * Never returns null: the first lookup of a key creates an empty node and stores it.
	 */
	public ConditionalNode getEntry(Slot key) {
		ConditionalNode entry = entryMap.get(key);
		if (entry == null) {
			entry = new ConditionalNode();
			entryMap.put(key, entry);
		}

		return entry;
	}

	private void scheduleLoad(final int offset, final int range, final int lower, final int upper) {
		final CellKey span = new CellKey(offset, range);
		entryMap.forEachValue(new Placement(this, span, lower, upper));
	}

	/**
	 * Creates a wrapper around value the first time a key is requested. Any later request for the
	 * same key must pass a value that sameKey finds equal, or IllegalStateException is thrown, so
	 * a key cannot be rebound here.
	 */
	public ComponentWrapper acquire(final int offset, final int range, final int lower, final int upper, final Value value) {
		final IntPair2 key = new IntPair2(offset, range, lower, upper);
		ComponentWrapper entry = keyMap.get(key);
		if (entry == null) {
			entry = new ComponentWrapper(value);
			keyMap.put(key, entry);
			if (listener != null) listener.valueAdded(range, lower, upper, entry);
		} else {
			final Value value2 = entry.getValue();
			if (!sameKey(value2, value)) throw new IllegalStateException(MessageText.decodeString(""));
			if (listener != null) listener.valueReused(range, lower, upper, value);
		}
		return entry;
	}

	public void update(int offset, int range, Slot newKey) {
		ConditionalNode newEntry = entryMap.get(newKey);
		final int dataIndex = newKey.getCode();
		final int capacity = newKey.getVariant();
		final IntPair2 span = new IntPair2(offset, range, dataIndex, capacity);
		ComponentWrapper newValueAtKey = keyMap.get(span);

		// For kind 2, a missing node is created, and the listener and scheduleLoad run only when
		// no value sits at the span. An existing node is notified and detached but stays in the
		// map. Any value at the span is notified and removed.
		if (newKey.getKind() == 2) {
			if (newEntry == null) {
				newEntry = new ConditionalNode();
				if (newValueAtKey == null) {
					if (listener != null) listener.nodeAdded(range, dataIndex, capacity, newKey, newEntry);
					scheduleLoad(offset, range, dataIndex, capacity);
				}
				entryMap.put(newKey, newEntry);
			} else {
				newEntry.accept(listener);
				newEntry.detach();
			}
			if (newValueAtKey != null) {
				newValueAtKey.accept(listener);
				keyMap.remove(span);
			}
		} else {
			// BlankValue.INSTANCE means no value: a blank is never stored, and a stored value that
			// becomes blank is removed after being updated. Notification happens only when
			// setValue returns true.
			final Value value = InstructionInterpreter.valueOf(newKey);
			if (newValueAtKey == null) {
				if (value != BlankValue.INSTANCE) {
					newValueAtKey = new ComponentWrapper(value);
					if (newEntry == null) {
						if (listener != null) listener.slotValueAdded(range, dataIndex, capacity, newKey, newValueAtKey);
						scheduleLoad(offset, range, dataIndex, capacity);
					}
					keyMap.put(span, newValueAtKey);
				}
			} else {
				if (newValueAtKey.setValue(value)) {
					newValueAtKey.accept(listener);
				}
				if (value == BlankValue.INSTANCE) keyMap.remove(span);
			}
			// Any node at the slot is removed, its children are cleared and it is passed to
			// accept, so after this branch the span holds at most a value.
			if (newEntry != null) {
				entryMap.remove(newKey);
				newEntry.setChildren(null);
				newEntry.accept(listener);
			}
		}
	}

	/**
	 * Kind 2 removes and clears the node. Other kinds only notify the stored value, which stays in
	 * keyMap.
	 */
	public void release(int offset, int range, Slot key) {
		if (key.getKind() == 2) {
			final ConditionalNode entry = entryMap.remove(key);
			if (entry != null) {
				entry.setChildren(null);
				entry.accept(listener);
			}
		} else {
			final IntPair2 span = new IntPair2(offset, range, key.getCode(), key.getVariant());
			final ComponentWrapper valueAtKey = keyMap.get(span);
			if (valueAtKey != null) {
				valueAtKey.accept(listener);
			}
		}
	}

	/**
	 * The listener is told before the maps are emptied.
	 */
	public void clear() {
		if (listener != null) listener.cleared();
		keyMap.clear();
		entryMap.clear();
	}

	/**
	 * Requires the exact same class, then compares content for the blank, number, string, boolean
	 * and type-code classes. A null first value gives false, and any other class throws
	 * IllegalStateException.
	 */
	private boolean sameKey(Value a, Value b) {
		if (a == null) return false;
		final Class clazz = a.getClass();
		if (clazz != b.getClass()) return false;
		if (a == BlankValue.INSTANCE) return b == a;
		if (clazz == NumberValue.class) return ((NumberValue) a).getNumber() == ((NumberValue) b).getNumber();
		if (clazz == StringValue.class) return ((StringValue) a).getText().equals(((StringValue) b).getText());
		if (clazz == BooleanConstant.class) return ((BooleanConstant) a).getValue() == ((BooleanConstant) b).getValue();
		if (clazz == TypeCode4.class) return ((TypeCode4) a).getCode() == ((TypeCode4) b).getCode();
		throw new IllegalStateException(DescriptionStrings.decode("") + clazz.getName() + MessageText.decodeString(""));
	}

	public final CacheListener listener;
	private final WrapperRegistry keyMap;
	private final ObjectRegistry entryMap;

}
