package unnamed;

/** A node of an arithmetic operation: its value is a number. */
public abstract class CompoundNode extends TreeNode3 {

	public CompoundNode(final int kind) {
		super(kind);
	}

	@Override
	public Class resolveType(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return Number.class;
	}
}
