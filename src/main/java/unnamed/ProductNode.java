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
	public Object evaluateWith(ChangeTrackingWrapper data)
			throws ProcessingException3 {
		Object a = children[0].evaluateWith(data);
		if (a == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		Object b = children[1].evaluateWith(data);
		if (b == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		return TypeChecks.multiply(a, b);
	}

}
