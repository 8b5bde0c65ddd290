package unnamed;

/** Told of each node of a parsed expression, the node before its children. */
public interface ExpressionVisitor {

	void visit(ReflectionHandle node) throws ProcessingException3;
}
