/*
 * Base parse-tree node holding a kind index into NodeKinds.names, an optional label, a parent link
 * and a growable child array. Visitors walk the tree with accept and printTree prints it; assign,
 * evaluateWith, findMethod, resolveType and invoke throw until a subclass overrides them.
 */
package unnamed;

/**
 * Node used for the parse tree generated from an expression
 */
public abstract class TreeNode3 extends ValueConverter2 implements ReflectionHandle {

	public ReflectionHandle parent;
	public ReflectionHandle[] children;
	public String label;
	public int kind;

	public TreeNode3(final int type) {
		this.kind = type;
	}
	public void accept(final ExpressionVisitor a) throws ProcessingException3 {
		// Pre-order: the visitor sees this node before any child, and children in index order.
		a.visit(this);
		if (this.children != null && this.children.length > 0) {
			for (int i = 0; i < this.children.length; i++) {
				this.children[i].accept(a);
			}
		}
	}

	public void assign(final ChangeTrackingWrapper a, final Object b) throws ProcessingException3 {
		throw new ParserException(ErrorFactory.create(NativeServices.j("")));
	}

	public String describe(String prefix) {
		return prefix + toString();
	}

	public Object evaluateWith(final ChangeTrackingWrapper a) throws ProcessingException3 {
		throw new UnsupportedOperationException();
	}

	public void finish() {
	}

	public MethodSignature2 findMethod(final ChangeTrackingWrapper a, final Class[] b) throws ProcessingException3 {
		throw new UnsupportedOperationException();
	}

	public ReflectionHandle getChild(final int a) {
		// No check: a null array or an index past the end throws.
		return this.children[a];
	}

	public int getChildCount() {
		// The array length, which includes any null slots left by setChild.
		return this.children == null ? 0 : this.children.length;
	}

	/**
	 * Returns a string code for this element.
	 * 
	 * @return The code
	 */

	public String getLabel() {
		return this.label;
	}

	public ReflectionHandle getParent() {
		return this.parent;
	}

	public void printTree(String prefix) {
		System.out.println(describe(prefix));
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				// Children are assumed to be TreeNode3 instances; null slots are skipped and each
				// level adds one more copy of the indent string.
				TreeNode3 child = (TreeNode3) children[i];
				if (child != null)
					child.printTree(prefix + StringDecoder.decode(""));
			}
		}
	}

	public Class resolveType(final ChangeTrackingWrapper a) throws ProcessingException3 {
		throw new UnsupportedOperationException();
	}

	public void reset() {
	}

	public void setChild(final ReflectionHandle a, final int b) {
		if (this.children == null) {
			// The array grows to exactly b+1: setChild(x, 3) on an empty node gives length 4 with
			// slots 0 to 2 left null.
			this.children = new ReflectionHandle[b + 1];
		} else if (b >= this.children.length) {
			// we need a new bigger array
			final ReflectionHandle temp[] = new ReflectionHandle[b + 1];
			System.arraycopy(this.children, 0, temp, 0, this.children.length);
			this.children = temp;
		}
		this.children[b] = a;
	}

	/**
	 * Sets a string code for this element.
	 * 
	 * @param a
	 *            The code
	 */

	public void setLabel(final String a) {
		this.label = a;
	}

	public void setParent(final ReflectionHandle a) {
		this.parent = a;
	}

	@Override
	public String toString() {
		if (this.label != null) {
			// kind must be a valid index into NodeKinds.names or this throws.
			return NodeKinds.names[this.kind] + StringDecoder.decode("") + this.label + NativeServices.j("");
		} else {
			return NodeKinds.names[this.kind];
		}
	}

	public Object invoke(final ChangeTrackingWrapper a, final Class[] b, final Object[] c)
			throws ProcessingException3 {
		throw new UnsupportedOperationException();
	}

	public boolean isValid(final ChangeTrackingWrapper a) throws ProcessingException3 {
		return true;
	}
}
