/*
 * Turns an array of Node2 tokens in reverse Polish order into one text expression by using a
 * string stack. Whitespace, int-operand and fixed-header tokens are skipped, as are branch, jump,
 * skip, space and volatile controls. Plain and contextual tokens push their text, operator and sum
 * tokens pop their operands and push the combined text, and a wrapping token encloses the top
 * entry. The tokens must reduce to exactly one string, or an exception is thrown. xorDecode is a
 * separate helper that XORs characters with two alternating keys.
 */
package unnamed;

import java.util.Stack;

/**
 * This class renders token arrays in reverse Polish order as text.
 */
public class RpnEvaluator {

	/**
	 * Fills the array from the end, so result[0] is the deepest operand and the operands keep
	 * their source order. Too few entries throw an IllegalStateException.
	 */
	private static String[] popArgs(Stack<String> stack, int count) {
		String[] result = new String[count];
		for (int i=count - 1; i>=0; i--) {
			if (stack.isEmpty()) {
				throw new IllegalStateException(de.schlichtherle.license.NuL.j("") + count
						+ FormatLabel.decode("") + (count - i - 1)
						+ de.schlichtherle.license.NuL.j(""));
			}
			result[i] = stack.pop();
		}
		return result;
	}
	
	public static String xorDecode(Object string) {
		// The two keys are applied alternately, starting from the last character.
		int x = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
		int k = 4 << 4 ^ (3 << 2 ^ 1);
		char ch[] = (((String) string)).toCharArray();
		// Walks backward from the last character, so for an odd length the first character also
		// gets the first key.
		for (int i = (((String) string)).length() - 1; i >= 0;) {
			ch[i] = (char) (ch[i] ^ x);
			i--;
			if (i < 0)
				break;
			ch[i] = (char) (ch[i] ^ k);
			i--;
		}
		return new String(ch);
	}
	
	public static String evaluate(Visitor context, Node2 nodes[]) {
		if (nodes == null || nodes.length == 0) {
			throw new IllegalArgumentException(de.schlichtherle.license.NuL.j(""));
		}
		Stack<String> stack = new Stack<String>();
		for (int m = 0; m < nodes.length; m++) {
			Node2 lnode = nodes[m];
			if (lnode instanceof WhitespaceNode) {
				continue;
			}
			if (lnode instanceof IntOperand) {
				continue;
			}
			if (lnode instanceof FixedHeader) {
				continue;
			}
			if (lnode instanceof WrappingNode) {
				// Stack.pop throws EmptyStackException if the stack is empty.
				String contents = stack.pop();
				stack.push(FormatLabel.decode("") + contents + de.schlichtherle.license.NuL.j(""));
				continue;
			}
			if (lnode instanceof ControlNode) {
				ControlNode control = (ControlNode) lnode;
				if (control.isBranch() || control.isJump() || control.isSkip() || control.isSpace()
						|| control.isVolatile()) {
					continue;
				}
				// A control token that is not skipped must be a sum, and any other kind fails with
				// a message built from the token's text.
				if (!control.isSum()) {
					throw new RuntimeException(FormatLabel.decode("") + control.toString());
				}
				String operands[] = popArgs(stack, control.getOperandCount());
				stack.push(control.toText(operands));
				continue;
			}
			if (lnode instanceof ContextualNode) {
				stack.push(((ContextualNode) lnode).toText(context));
				continue;
			}
			if (!(lnode instanceof OpcodeType)) {
				stack.push(lnode.toText());
				continue;
			}
			int operandCount = ((OpcodeType) lnode).getOperandCount();
			String operands[] = popArgs(stack, operandCount);
			String result = ((OpcodeType) lnode).toText(operands);
			stack.push(result);
		}
		if (stack.isEmpty()) {
			throw new IllegalStateException(de.schlichtherle.license.NuL.j(""));
		}
		String result = stack.pop();
		// Entries left on the stack mean the tokens did not form a single expression.
		if (!stack.isEmpty()) {
			throw new IllegalStateException(FormatLabel.decode(""));
		}
		return result;
	}
}
