/*
 * A tree node whose label is evaluated as an integer literal.
 */
package unnamed;

import java.math.BigInteger;

public final class IntegerNumberValue extends TreeNode3 {
	private Number numberValue;

	public IntegerNumberValue(int c) {
		super(c);
	}
	public Number toNumber() {

		// Parsed once and then cached. A label beyond long range, such as 9223372036854775808,
		// becomes a BigInteger, so resolveType reports either Long or BigInteger.
		if (this.numberValue == null) {
			try {
				this.numberValue = new Long(this.label);
			} catch (NumberFormatException ae) {
				// too large for a long
				this.numberValue = new BigInteger(this.label);
			}
		}

		return this.numberValue;
	}

	@Override
	public Class resolveType(ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.toNumber().getClass();
	}
	@Override
	public Object evaluateWith(ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.toNumber();
	}
}
