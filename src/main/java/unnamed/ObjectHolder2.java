/*
 * A tree node that evaluates to its label, whatever argument is passed.
 */
package unnamed;

public final class ObjectHolder2 extends TreeNode3 {

	@Override
	public Object evaluateWith(ChangeTrackingWrapper unused) throws ProcessingException3 {
		return label;
	}

	public ObjectHolder2(int label) {
		super(label);
	}
	

}
