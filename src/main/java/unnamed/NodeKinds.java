/*
 * Numbers the expression node kinds 0 to 25 and gives each kind the simple name of the class at
 * the same index of TYPES, so names[k] names kind k; the static block fills names once, when the
 * class is initialised.
 */
package unnamed;

/** The kinds of the nodes of a parsed expression, and their names: the names of the node classes. */
public final class NodeKinds {
	public static final int COMPOSITE = 0;
	public static final int LITERAL = 1;
	public static final int DYNAMIC = 2;
	public static final int DEFERRED = 3;
	public static final int CONCAT = 4;
	public static final int AND = 5;
	public static final int NOT_EQUAL = 6;
	public static final int GREATER = 7;
	public static final int GREATER_EQUAL = 8;
	public static final int LESS_EQUAL = 9;
	public static final int ADD = 10;
	public static final int SUBTRACT = 11;
	public static final int MULTIPLY = 12;
	public static final int DIVIDE = 13;
	public static final int MOD = 14;
	public static final int NEGATE = 15;
	public static final int NOT = 16;
	public static final int VALUE = 17;
	public static final int DOT_SUFFIX = 18;
	public static final int BRACKET_SUFFIX = 19;
	public static final int INTEGER = 20;
	public static final int STRING = 21;
	public static final int FALSE = 22;
	public static final int NULL = 23;
	public static final int FUNCTION = 24;
	public static final int IDENTIFIER = 25;

	/**
	 * Index k holds the class of kind k, so this order must follow the constants. ObjectHolder2
	 * sits at both 18 and 21, so DOT_SUFFIX and STRING get the same name.
	 */
	private static final Class[] TYPES = { ConcatFunction2.class, LiteralNode.class, DelegatingFieldAccessor.class,
			IndirectNode.class, ConcatNode.class, AndExpression.class, NegatedComparison.class, GreaterThan.class,
			GreaterOrEqualNode.class, LessOrEqualExpr.class, PairwiseNode.class, PairEvalNode.class, ProductNode.class,
			BinaryOperatorNode.class, BinaryOperator.class, NegateOperator.class, NotExpression.class,
			ReflectMethodInvoker.class, ObjectHolder2.class, FirstDelegate.class, IntegerNumberValue.class,
			ObjectHolder2.class, ConstantFalseFunction.class, NullExpression.class, MethodReference.class,
			ProxyFieldAccessor.class };

	public static final String[] names = new String[TYPES.length];

	static {
		for (int i = 0; i < TYPES.length; i++)
			names[i] = TYPES[i].getSimpleName();
	}

	/**
	 * The private constructor leaves only the static members in use.
	 */
	private NodeKinds() {
	}
}
