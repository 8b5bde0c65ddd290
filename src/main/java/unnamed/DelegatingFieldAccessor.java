/*
 * Tree node with no behaviour of its own. Type resolution, validity checks, assignment and
 * evaluation all go straight to its first child with the same context, so results and exceptions
 * are that child's. The constructor passes the child count to the base node, and children[0] is
 * read on every call, so a first child must be set before any of these methods runs.
 */
package unnamed;

public final class DelegatingFieldAccessor extends TreeNode3 {
    @Override
    public final Class resolveType(ChangeTrackingWrapper permissionContext) throws ProcessingException3 {
        return this.children[0].resolveType(permissionContext);
    }

    @Override
    public final boolean isValid(ChangeTrackingWrapper permissionContext) throws ProcessingException3 {
        return this.children[0].isValid(permissionContext);
    }

    @Override
    public final void assign(ChangeTrackingWrapper permissionContext, Object value) throws ProcessingException3 {
        this.children[0].assign(permissionContext, value);
    }

    @Override
    public final Object evaluateWith(ChangeTrackingWrapper permissionContext) throws ProcessingException3 {
        return this.children[0].evaluateWith(permissionContext);
    }

    public DelegatingFieldAccessor(int children) {
        super(children);
    }
}
