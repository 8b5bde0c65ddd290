package unnamed;

/** Plain text of an expression: its value is the text. */
public final class LiteralNode extends TreeNode3 {

	public LiteralNode(final int kind) {
		super(kind);
	}

	@Override
	public Object evaluateWith(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return this.label;
	}

	@Override
	public Class resolveType(final ChangeTrackingWrapper context) throws ProcessingException3 {
		return String.class;
	}
}
