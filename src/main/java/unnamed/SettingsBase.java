package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The context an expression is evaluated in: the resolver of properties, the lookups of
 * functions and variables, the objects put in by their type, and whether the last property
 * was resolved.
 */
public abstract class SettingsBase {
	/** Stands for the result of an evaluation that reached no value. */
	public static final Object NO_VALUE = new Object();

	private final Map<Class, Object> attributes = new HashMap<Class, Object>();

	private boolean enabled;

	public abstract Environment getSecondaryHandler();

	public abstract Handler2 getPrimaryHandler();

	public abstract MethodLookup getTertiaryHandler();

	public Object getAttribute(final Class key) {
		if (key == null)
			throw new NullPointerException();
		return attributes.get(key);
	}

	public void putAttribute(final Class key, final Object value) {
		if ((key == null) || (value == null))
			throw new NullPointerException();
		attributes.put(key, value);
	}

	public boolean isEnabled() { return enabled; }

	public void setEnabled(final boolean enabled) { this.enabled = enabled; }
}
