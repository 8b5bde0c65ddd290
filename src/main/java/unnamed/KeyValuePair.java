/*
 * An immutable key and value whose equality and hash accept null for either part, where null
 * equals only null.
 */
package unnamed;

/** A key and its value, equal to another pair of equal key and value. */
public final class KeyValuePair {
	private final Object key;
	private final Object value;

	public KeyValuePair(final Object key, final Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() { return key; }

	public Object getValue() { return value; }

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof KeyValuePair))
			return false;
		final KeyValuePair p = (KeyValuePair) o;
		return ((key == null) ? p.key == null : key.equals(p.key)) && ((value == null) ? p.value == null : value.equals(p.value));
	}

	/**
	 * The key's hash times 31 plus the value's hash, with null counting as 0, so equal pairs share
	 * a hash.
	 */
	@Override
	public int hashCode() { return ((key == null) ? 0 : key.hashCode()) * 31 + ((value == null) ? 0 : value.hashCode()); }
}
