/*
 * Reads, writes and describes the bean properties of a base object by name. Each per-property
 * method first goes through property, which finds the descriptor for the base's class, and then
 * calls the descriptor's read or write method through invoke. A null base or name gives null,
 * false or no action rather than an error.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

/** Resolves the Java bean properties of any base object. */
public class BasePropertyAccessor extends Environment {

	/**
	 * A null context is an error, but a null base or name returns null, and each caller takes that
	 * as no property; otherwise the context's enabled flag is set to true before the lookup, and
	 * an unknown name throws ProcessingException3 carrying the name.
	 */
	private static PropertyDescriptor property(final SettingsBase context, final Object base, final Object name) {
		if (context == null)
			throw new NullPointerException();
		if ((base == null) || (name == null))
			return null;
		context.setEnabled(true);
		final PropertyDescriptor pd = Beans.property(base.getClass(), name.toString());
		if (pd == null)
			throw new ProcessingException3(name.toString());
		return pd;
	}

	@Override
	public Object getValue(final SettingsBase context, final Object base, final Object name) {
		final PropertyDescriptor pd = property(context, base, name);
		if (pd == null)
			return null;
		final Method getter = pd.getReadMethod();
		if (getter == null)
			throw new ProcessingException3(name.toString());
		return invoke(getter, base);
	}

	@Override
	public Class<?> getType(final SettingsBase context, final Object base, final Object name) {
		final PropertyDescriptor pd = property(context, base, name);
		return (pd == null) ? null : pd.getPropertyType();
	}

	@Override
	public void setValue(final SettingsBase context, final Object base, final Object name, final Object value) {
		final PropertyDescriptor pd = property(context, base, name);
		if (pd == null)
			return;
		// A missing write method throws ParserException, while a missing read method in getValue
		// throws ProcessingException3.
		final Method setter = pd.getWriteMethod();
		if (setter == null)
			throw new ParserException(name.toString());
		invoke(setter, base, value);
	}

	@Override
	public boolean isReadOnly(final SettingsBase context, final Object base, final Object name) {
		// Read-only means the property exists but has no write method; a null base or name gives
		// false.
		final PropertyDescriptor pd = property(context, base, name);
		return (pd != null) && (pd.getWriteMethod() == null);
	}

	@Override
	public Iterator getFeatureDescriptors(final SettingsBase context, final Object base) {
		// A null base gives null, not an empty iterator.
		return (base == null) ? null : Beans.propertiesOf(base.getClass()).iterator();
	}

	@Override
	public Class<?> getCommonPropertyType(final SettingsBase context, final Object base) {
		return (base == null) ? null : Object.class;
	}

	/**
	 * Reflection failures are rethrown unchecked: an IllegalAccessException is wrapped itself,
	 * while for an exception thrown inside the accessor the cause is unwrapped and carried instead
	 * of the InvocationTargetException.
	 */
	private static Object invoke(final Method m, final Object base, final Object... args) {
		try {
			return m.invoke(base, args);
		}
		catch (final IllegalAccessException e) {
			throw new ProcessingException3(e);
		}
		catch (final InvocationTargetException e) {
			throw new ProcessingException3(e.getCause());
		}
	}
}
