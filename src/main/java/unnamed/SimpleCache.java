package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Holds the variables of an expression in a map. */
public final class SimpleCache extends Handler2<CachedValue> implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, CachedValue> values = new HashMap<String, CachedValue>();

	@Override
	public CachedValue get(final String name) {
		return values.get(name);
	}

	@Override
	public CachedValue put(final String name, final CachedValue value) {
		return values.put(name, value);
	}
}
