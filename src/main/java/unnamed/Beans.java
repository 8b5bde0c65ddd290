package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads the Java bean properties of objects. */
public final class Beans {
	private Beans() {
	}

	/** The bean properties of a class, none if it cannot be introspected. */
	public static List<PropertyDescriptor> propertiesOf(final Class<?> type) {
		try {
			return new ArrayList<PropertyDescriptor>(Arrays.asList(Introspector.getBeanInfo(type).getPropertyDescriptors()));
		}
		catch (final IntrospectionException e) {
			return new ArrayList<PropertyDescriptor>();
		}
	}

	/** The property of the given name of a class, or null. */
	public static PropertyDescriptor property(final Class<?> type, final String name) {
		for (final PropertyDescriptor pd : propertiesOf(type))
			if (pd.getName().equals(name))
				return pd;
		return null;
	}

	/** The value of the readable property of the given name of a bean, or null if it has none. */
	public static Object readProperty(final Object bean, final String name) {
		final PropertyDescriptor pd = property(bean.getClass(), name);
		final Method getter = (pd == null) ? null : pd.getReadMethod();
		if (getter == null)
			return null;
		try {
			return getter.invoke(bean);
		}
		catch (final IllegalAccessException e) {
			throw new ProcessingException3(e);
		}
		catch (final InvocationTargetException e) {
			throw new ProcessingException3(e.getCause());
		}
	}
}
