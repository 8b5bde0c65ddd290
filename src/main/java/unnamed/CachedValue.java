package unnamed;

/**
 * An expression that stands for a value: it is read, written and typed in a context.
 */
public abstract class CachedValue extends AbstractValue {

	/** The text of the expression. */
	public abstract String getName();

	/** Whether the expression is plain text, with nothing to evaluate. */
	public abstract boolean isResolvable();

	/** The type the value is converted to, or null. */
	public abstract Class getType();

	public abstract Class getResolvedType(SettingsBase settings) throws ProcessingException3;

	/** Whether the value is read-only in the context. */
	public abstract boolean hasValue(SettingsBase settings) throws ProcessingException3;

	public abstract Object getValue(SettingsBase settings) throws ProcessingException3;

	public abstract void setValue(SettingsBase settings, Object value) throws ProcessingException3;

	/** Evaluates the value, with the entries that it was reached through when <code>track</code> is set. */
	public abstract ServiceRegistration lookup(SettingsBase settings, boolean track) throws ProcessingException3;

	/** The object the identifiers of an evaluation in progress are resolved on: none unless a subclass holds one. */
	public Object get() {
		return null;
	}

	@Override
	public boolean isValid() {
		return isResolvable();
	}

	@Override
	public String getDescription() {
		return getName();
	}
}
