/*
 * Turns expression text into a node tree by recursive descent over one string held in text, with
 * pos as the cursor that every helper reads and moves. parseExpression splits the text into
 * literal runs and ${...} or #{...} parts. The body of each part goes down the precedence chain
 * concat, or, and, equality, relational, additive, multiplicative, unary, value, primary, from the
 * loosest binding to the tightest. Each level parses its tighter neighbour, then loops while take
 * finds one of its operators, so chains group to the left. Errors throw ParseException2 carrying
 * the unparsed rest of the text.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Parses the text of an expression into its tree of nodes: plain text with evaluated parts
 * <code>${...}</code> and <code>#{...}</code>, each holding operators, literals, identifiers,
 * properties (<code>a.b</code>, <code>a[b]</code>) and function calls (<code>p:f(x)</code>).
 * The kinds are those of {@link NodeKinds}.
 */
public final class ExpressionParser {
	/**
	 * Read once, in full, by parseExpression; after that the parser works only on text.
	 */
	private final Reader in;
	private String text;
	/**
	 * Index of the next unread character of text; the helpers share and advance it, so they must
	 * be called in the grammar's order.
	 */
	private int pos;

	public ExpressionParser(final Reader in) {
		this.in = in;
	}

	/** Parses the whole text; the root is the composite of its literal and evaluated parts. */
	public ReflectionHandle parseExpression() throws ParseException2 {
		// The whole input is buffered first so the parser can look ahead, as in the check for '{'
		// after '$'.
		final StringBuilder sb = new StringBuilder();
		try {
			for (int c = in.read(); c >= 0; c = in.read())
				sb.append((char) c);
		}
		catch (final IOException e) {
			throw new ParseException2(e.getMessage());
		}
		text = sb.toString();
		pos = 0;
		// Literal runs and evaluated parts become children of this node in text order, numbered by
		// n.
		final TreeNode3 root = new ConcatFunction2(NodeKinds.COMPOSITE);
		int n = 0;
		final StringBuilder literal = new StringBuilder();
		while (pos < text.length()) {
			final char c = text.charAt(pos);
			// A '$' or '#' starts a part only when '{' follows it; a lone '$' stays literal text.
			if (((c == '$') || (c == '#')) && (pos + 1 < text.length()) && (text.charAt(pos + 1) == '{')) {
				// The pending literal run is added first so the children keep their order in the
				// text.
				if (literal.length() > 0) {
					add(root, n++, literal(literal.toString()));
					literal.setLength(0);
				}
				pos += 2;
				final TreeNode3 part = (c == '$') ? new DelegatingFieldAccessor(NodeKinds.DYNAMIC) : new IndirectNode(NodeKinds.DEFERRED);
				// The body is one concat expression; anything else left before the '}' makes
				// expect throw.
				add(part, 0, concat());
				skipSpace();
				expect('}');
				add(root, n++, part);
			}
			else if ((c == '\\') && (pos + 2 < text.length()) && ((text.charAt(pos + 1) == '$') || (text.charAt(pos + 1) == '#')) && (text.charAt(pos + 2) == '{')) {
				// A backslash before ${ or #{ escapes it: the backslash is dropped and the '$' or
				// '#' kept, and the '{' becomes plain text on the next pass, so \${x} yields the
				// literal ${x}.
				literal.append(text.charAt(pos + 1));
				pos += 2;
			}
			else {
				literal.append(c);
				pos++;
			}
		}
		// Empty input still gets one child, an empty literal, so the root always has at least one
		// child.
		if ((literal.length() > 0) || (n == 0))
			add(root, n, literal(literal.toString()));
		return root;
	}

	private static TreeNode3 literal(final String s) {
		final TreeNode3 node = new LiteralNode(NodeKinds.LITERAL);
		node.setLabel(s);
		return node;
	}

	/**
	 * Links both ways: the parent holds the child at the index, and the child points back to the
	 * parent.
	 */
	private static void add(final TreeNode3 parent, final int index, final ReflectionHandle child) {
		parent.setChild(child, index);
		child.setParent(parent);
	}

	private static TreeNode3 binary(final TreeNode3 node, final ReflectionHandle left, final ReflectionHandle right) {
		add(node, 0, left);
		add(node, 1, right);
		return node;
	}

	private void skipSpace() {
		while ((pos < text.length()) && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	/** Whether the text goes on with the operator, which is then passed. */
	private boolean take(final String op) {
		skipSpace();
		if (!text.startsWith(op, pos))
			return false;
		final int end = pos + op.length();
		// A word operator such as "or" or "eq" matches only as a whole word: in "order" the next
		// character is an identifier part, so nothing is taken and pos stays where it was.
		if (Character.isJavaIdentifierPart(op.charAt(op.length() - 1)) && (end < text.length()) && Character.isJavaIdentifierPart(text.charAt(end)))
			return false;
		pos = end;
		return true;
	}

	private void expect(final char c) throws ParseException2 {
		skipSpace();
		// The message is the rest of the text from the failing point; Math.min keeps substring in
		// range when pos is at the end.
		if ((pos >= text.length()) || (text.charAt(pos) != c))
			throw new ParseException2(text.substring(Math.min(pos, text.length())));
		pos++;
	}

	private ReflectionHandle concat() throws ParseException2 {
		// Operands are joined by "+=" into CONCAT nodes; this is the loosest level, so "a + b +=
		// c" concatenates the sum with c.
		ReflectionHandle left = or();
		while (take("+="))
			left = binary(new ConcatNode(NodeKinds.CONCAT), left, or());
		return left;
	}

	private ReflectionHandle or() throws ParseException2 {
		ReflectionHandle left = and();
		// There is no OR node kind: a || b is built by De Morgan as NOT(AND(NOT a, NOT b)).
		while (take("||") || take("or"))
			left = not(binary(new AndExpression(NodeKinds.AND), not(left), not(and())));
		return left;
	}

	private static TreeNode3 not(final ReflectionHandle operand) {
		final TreeNode3 node = new NotExpression(NodeKinds.NOT);
		add(node, 0, operand);
		return node;
	}

	private ReflectionHandle and() throws ParseException2 {
		ReflectionHandle left = equality();
		while (take("&&") || take("and"))
			left = binary(new AndExpression(NodeKinds.AND), left, equality());
		return left;
	}

	private ReflectionHandle equality() throws ParseException2 {
		ReflectionHandle left = relational();
		while (true) {
			// Equality also reuses NOT_EQUAL: a == b becomes NOT(NOT_EQUAL(a, b)).
			if (take("!=") || take("ne"))
				left = binary(new NegatedComparison(NodeKinds.NOT_EQUAL), left, relational());
			else if (take("==") || take("eq"))
				left = not(binary(new NegatedComparison(NodeKinds.NOT_EQUAL), left, relational()));
			else
				return left;
		}
	}

	private ReflectionHandle relational() throws ParseException2 {
		ReflectionHandle left = additive();
		while (true) {
			// Two-character operators are tried before '>', so ">=" is never read as '>' followed
			// by a stray '='.
			if (take(">=") || take("ge"))
				left = binary(new GreaterOrEqualNode(NodeKinds.GREATER_EQUAL), left, additive());
			else if (take("<=") || take("le"))
				left = binary(new LessOrEqualExpr(NodeKinds.LESS_EQUAL), left, additive());
			else if (take(">") || take("gt"))
				left = binary(new GreaterThan(NodeKinds.GREATER), left, additive());
			else
				return left;
		}
	}

	private ReflectionHandle additive() throws ParseException2 {
		ReflectionHandle left = multiplicative();
		while (true) {
			skipSpace();
			// take("+") would also match the '+' of "+=", so this level stops here and leaves "+="
			// for concat; the skipSpace above is needed because startsWith skips no blanks.
			if (text.startsWith("+=", pos))
				return left;
			if (take("+"))
				left = binary(new PairwiseNode(NodeKinds.ADD), left, multiplicative());
			else if (take("-"))
				left = binary(new PairEvalNode(NodeKinds.SUBTRACT), left, multiplicative());
			else
				return left;
		}
	}

	private ReflectionHandle multiplicative() throws ParseException2 {
		ReflectionHandle left = unary();
		while (true) {
			if (take("*"))
				left = binary(new ProductNode(NodeKinds.MULTIPLY), left, unary());
			else if (take("/") || take("div"))
				left = binary(new BinaryOperatorNode(NodeKinds.DIVIDE), left, unary());
			else if (take("%") || take("mod"))
				left = binary(new BinaryOperator(NodeKinds.MOD), left, unary());
			else
				return left;
		}
	}

	private ReflectionHandle unary() throws ParseException2 {
		// Unary operators nest by recursion: "--x" gives NEGATE(NEGATE(x)).
		if (take("-")) {
			final TreeNode3 node = new NegateOperator(NodeKinds.NEGATE);
			add(node, 0, unary());
			return node;
		}
		// A '!' that begins "!=" is left in place, so it is not read as a negation.
		if ((!text.startsWith("!=", pos) && take("!")) || take("not")) {
			return not(unary());
		}
		return value();
	}

	private ReflectionHandle value() throws ParseException2 {
		final ReflectionHandle first = primary();
		TreeNode3 value = null;
		int n = 1;
		while (true) {
			final TreeNode3 suffix;
			if (take(".")) {
				suffix = new ObjectHolder2(NodeKinds.DOT_SUFFIX);
				suffix.setLabel(identifier());
			}
			else if (take("[")) {
				suffix = new FirstDelegate(NodeKinds.BRACKET_SUFFIX);
				add(suffix, 0, concat());
				expect(']');
			}
			else
				return (value == null) ? first : value;
			// The VALUE node is made only once a suffix appears, so a plain operand comes back
			// unwrapped; "a.b[c]" gives VALUE(a, DOT b, BRACKET c).
			if (value == null) {
				value = new ReflectMethodInvoker(NodeKinds.VALUE);
				add(value, 0, first);
			}
			add(value, n++, suffix);
		}
	}

	private String identifier() throws ParseException2 {
		skipSpace();
		final int start = pos;
		// A name must start with a Java identifier start character; otherwise pos does not move
		// and the check below throws.
		if ((pos < text.length()) && Character.isJavaIdentifierStart(text.charAt(pos)))
			while ((pos < text.length()) && Character.isJavaIdentifierPart(text.charAt(pos)))
				pos++;
		if (pos == start)
			throw new ParseException2(text.substring(pos));
		return text.substring(start, pos);
	}

	private ReflectionHandle primary() throws ParseException2 {
		skipSpace();
		if (pos >= text.length())
			throw new ParseException2(text);
		final char c = text.charAt(pos);
		// Parentheses only group: the inner node is returned without a node of its own.
		if (c == '(') {
			pos++;
			final ReflectionHandle inner = concat();
			expect(')');
			return inner;
		}
		// Only runs of decimal digits are read, kept as text in the label.
		if (Character.isDigit(c)) {
			final int start = pos;
			while ((pos < text.length()) && Character.isDigit(text.charAt(pos)))
				pos++;
			final TreeNode3 node = new IntegerNumberValue(NodeKinds.INTEGER);
			node.setLabel(text.substring(start, pos));
			return node;
		}
		if ((c == '\'') || (c == '"')) {
			final StringBuilder sb = new StringBuilder();
			for (pos++; (pos < text.length()) && (text.charAt(pos) != c); pos++) {
				// Either quote opens a string that the same quote closes; a backslash makes the
				// next character literal, so 'it\'s' yields it's.
				if ((text.charAt(pos) == '\\') && (pos + 1 < text.length()))
					pos++;
				sb.append(text.charAt(pos));
			}
			// Throws when the text ends before the closing quote.
			expect(c);
			final TreeNode3 node = new ObjectHolder2(NodeKinds.STRING);
			node.setLabel(sb.toString());
			return node;
		}
		// true is stored as NOT(FALSE), there being no TRUE kind; the whole-word check in take
		// keeps a name such as trueValue from matching.
		if (take("true"))
			return not(new ConstantFalseFunction(NodeKinds.FALSE));
		if (take("false"))
			return new ConstantFalseFunction(NodeKinds.FALSE);
		if (take("null"))
			return new NullExpression(NodeKinds.NULL);
		final String name = identifier();
		final int after = pos;
		skipSpace();
		// A name followed by ':' is a prefix, as in p:f(x).
		final boolean prefixed = (pos < text.length()) && (text.charAt(pos) == ':');
		if (prefixed)
			pos++;
		final String local = prefixed ? identifier() : name;
		skipSpace();
		if ((pos < text.length()) && (text.charAt(pos) == '(')) {
			pos++;
			final MethodReference call = new MethodReference(NodeKinds.FUNCTION);
			// The prefix, or "" when there is none, goes to setMethodName, and the local name goes
			// to setParamTypes.
			call.setMethodName(prefixed ? name : "");
			call.setParamTypes(local);
			int n = 0;
			// An empty list "f()" leaves the call with no children; otherwise the comma-separated
			// arguments become children 0, 1, and so on.
			if (!take(")")) {
				do
					add(call, n++, concat());
				while (take(","));
				expect(')');
			}
			return call;
		}
		// A prefix is allowed only before a call, so "p:f" on its own throws with the text that
		// follows the name.
		if (prefixed)
			throw new ParseException2(text.substring(after));
		// Rewinds to just past the name, undoing the blanks skipped while looking for ':' or '('.
		pos = after;
		final TreeNode3 node = new ProxyFieldAccessor(NodeKinds.IDENTIFIER);
		node.setLabel(name);
		return node;
	}
}
