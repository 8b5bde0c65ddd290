package unnamed;

/** A node of a comparison or a logical operation: its value is a boolean. */
public abstract class ComparisonExpression extends TreeNode3 {

	public ComparisonExpression(final int kind) {
		super(kind);
	}

	@Override
	public Class resolveType(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return Boolean.class;
	}
}
