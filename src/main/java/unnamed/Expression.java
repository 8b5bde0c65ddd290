package unnamed;

/**
 * An expression that stands for a method: it is invoked, and its signature found, in a context.
 */
public abstract class Expression extends AbstractValue {

	public abstract Object evaluate(SettingsBase settings, Object[] args) throws ProcessingException3;

	public abstract MethodSignature2 resolve(SettingsBase settings) throws ProcessingException3;
}
