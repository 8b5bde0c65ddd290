package unnamed;

/**
 * This class represents an expression node that returns
 * the product of its two arguments.
 *
 */
public final class ProductNode extends CompoundNode {

	public ProductNode(int length) {
		super(length);
	}
	
	@Override
	public Object evaluate(ChangeTrackingWrapper data)
			throws ProcessingException3 {
		Object a = args[0].evaluate(data);
		if (a == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		Object b = args[1].evaluate(data);
		if (b == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		return TypeChecks.multiply(a, b);
	}

}
