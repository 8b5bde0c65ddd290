/*
 * Reflector that builds a method or field expression from a name and a SettingsBase context
 * through a new ExpressionFactory on every call. It also wraps a value with a target type, and
 * converts values through ValueConverter2.
 */
package unnamed;

public class ObjectFactory2 extends Reflector {
	
	@Override
	public Expression findMethod(SettingsBase ctx, String name, Class returnType, Class[] paramTypes) {
		// A null parameter-type array, like a null target type below, raises NullPointerException
		// before any factory is built.
		if (paramTypes == null)
			throw new NullPointerException(ErrorFactory.create(com.drew.lang.NuL.j_3("")));

		ExpressionFactory exprFactory = new ExpressionFactory(name, ctx);
		return exprFactory.createMethod(returnType, paramTypes);
	}

	@Override
	public CachedValue findField(SettingsBase ctx, String name, Class targetType) {
		if (targetType == null)
			throw new NullPointerException(ErrorFactory.create(ReflectionText.decode("")));

		ExpressionFactory exprFactory = new ExpressionFactory(name, ctx);
		return exprFactory.createValue(targetType);
	}

	@Override
	public CachedValue wrapAs(Object value, Class targetType) {
		if (targetType == null)
			throw new NullPointerException(ErrorFactory.create(com.drew.lang.NuL.j_3("")));

		return new TypedValue(value, targetType);
	}

	@Override
	public Object castTo(Object value, Class targetType) {

		// There is no null check here; what happens with a null target type is left to
		// ValueConverter2.
		return ValueConverter2.convert(value, targetType);
	}
}
