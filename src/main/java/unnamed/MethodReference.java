package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A call of a function: the function lookup of the context finds the static method by its
 * prefix and name, and the values of the children are its arguments.
 */
public final class MethodReference extends TreeNode3 {
	private String methodName = "";
	private String paramTypes = "";

	public MethodReference(final int kind) {
		super(kind);
	}

	/** The prefix of the function. */
	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(final String methodName) {
		this.methodName = methodName;
	}

	/** The name of the function after its prefix. */
	public String getParamTypes() {
		return paramTypes;
	}

	public void setParamTypes(final String paramTypes) {
		this.paramTypes = paramTypes;
	}

	/** The function as written: prefix and name. */
	public String getDescription() {
		return (methodName.length() > 0) ? methodName + ':' + paramTypes : paramTypes;
	}

	private Method lookup(final ChangeTrackingWrapper context) throws ProcessingException3 {
		final MethodLookup functions = context.getTertiaryHandler();
		if (functions == null)
			throw new ProcessingException3(getDescription());
		final Method m = functions.findMethod(methodName, paramTypes);
		if (m == null)
			throw new ProcessingException3(getDescription());
		return m;
	}

	@Override
	public Class resolveType(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return lookup(context).getReturnType();
	}

	@Override
	public Object evaluateWith(final ChangeTrackingWrapper context) throws ProcessingException3 {
		final Method m = lookup(context);
		final Class[] types = m.getParameterTypes();
		final Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			args[i] = this.children[i].evaluateWith(context);
			if (args[i] == SettingsBase.NO_VALUE)
				return SettingsBase.NO_VALUE;
			args[i] = ValueConverter2.convert(args[i], types[i]);
		}
		try {
			return m.invoke(null, args);
		}
		catch (final IllegalAccessException e) {
			throw new ProcessingException3(getDescription(), e);
		}
		catch (final InvocationTargetException e) {
			throw new ProcessingException3(getDescription(), e.getCause());
		}
	}
}
