package unnamed;

/** The evaluated part of an expression that is evaluated when it is used: all is done by its child. */
public final class IndirectNode extends TreeNode3 {

	public IndirectNode(final int kind) {
		super(kind);
	}

	@Override
	public Object evaluateWith(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.children[0].evaluateWith(context);
	}

	@Override
	public Class resolveType(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.children[0].resolveType(context);
	}

	@Override
	public boolean isValid(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.children[0].isValid(context);
	}

	@Override
	public void assign(final ChangeTrackingWrapper context, final Object value) throws ProcessingException3 {
		this.children[0].assign(context, value);
	}
}
