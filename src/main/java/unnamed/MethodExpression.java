/*
 * A literal method expression: resolving yields a signature built from the stored text, expected
 * type and parameter types. Evaluating ignores its arguments and returns the text, converted when
 * an expected type is set. The fields are written and read through Externalizable in a fixed
 * order.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.Objects;

/**
 * A method expression that is plain text: invoking it gives the text, converted to the
 * expected return type.
 */
public final class MethodExpression extends Expression implements Externalizable {
	private static final long serialVersionUID = 1L;

	private String expr;
	private Class expectedType;
	private Class[] paramTypes;

	/**
	 * Externalizable needs a public no-argument constructor; readExternal then fills the fields.
	 */
	public MethodExpression() {
	}

	public MethodExpression(final String expr, final Class expectedType, final Class[] paramTypes) {
		this.expr = expr;
		this.expectedType = expectedType;
		this.paramTypes = paramTypes;
	}

	@Override
	public MethodSignature2 resolve(final SettingsBase settings) throws ProcessingException3 {
		return new MethodSignature2(expr, expectedType, paramTypes);
	}

	@Override
	public Object evaluate(final SettingsBase settings, final Object[] args) throws ProcessingException3 {
		// The args are never used; a null expected type returns the text itself.
		return (expectedType != null) ? ValueConverter2.convert(expr, expectedType) : expr;
	}

	@Override
	public String getDescription() {
		return expr;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof MethodExpression))
			return false;
		final MethodExpression other = (MethodExpression) obj;
		return Objects.equals(expr, other.expr) && Objects.equals(expectedType, other.expectedType)
				&& Arrays.equals(paramTypes, other.paramTypes);
	}

	@Override
	public int hashCode() {
		// Uses only the text, which equals also compares, so equal expressions share a hash.
		return expr.hashCode();
	}

	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		expr = in.readUTF();
		// Must read in the order writeExternal writes: the text, the type name, then the parameter
		// type names; an empty name leaves expectedType null.
		final String type = in.readUTF();
		if (!"".equals(type))
			expectedType = ReflectionUtils.classForName(type);
		paramTypes = ReflectionUtils.toClasses((String[]) in.readObject());
	}

	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeUTF(expr);
		out.writeUTF((expectedType != null) ? expectedType.getName() : "");
		out.writeObject(ReflectionUtils.classesToNames(paramTypes));
	}
}
