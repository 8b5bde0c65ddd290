package unnamed;

import java.util.Iterator;

/**
 * Resolves the properties of a base object while an expression is evaluated. A resolver that
 * handles the base sets the context's flag with <code>setEnabled(true)</code>.
 */
public abstract class Environment {

	public abstract Object getValue(SettingsBase context, Object base, Object property);

	public abstract Class<?> getType(SettingsBase context, Object base, Object property);

	public abstract void setValue(SettingsBase context, Object base, Object property, Object value);

	public abstract boolean isReadOnly(SettingsBase context, Object base, Object property);

	public abstract Iterator getFeatureDescriptors(SettingsBase context, Object base);

	public abstract Class<?> getCommonPropertyType(SettingsBase context, Object base);
}
