/*
 * Matches only BooleanConstant instances; null and every other value fail.
 */
package unnamed;

public final class TypeCheckFilter extends ColorTransform {

	@Override
	public boolean matches(Value value) {
		return (value instanceof BooleanConstant);
	}

}
