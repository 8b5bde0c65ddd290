/*
 * Integer codes for token kinds, numbered 1 to 8. The codes are all distinct, so they can be
 * compared with ==.
 */
package unnamed;

public final class TokenType { 
	
	public static final int IDENTIFIER = 1;
	public static final int NUMBER = 2;
	public static final int SYMBOL = 3;
	public static final int STRING = 4;
	public static final int COMMENT = 5;
	public static final int KEYWORD = 6;
	public static final int WHITESPACE = 7;
	public static final int OPERATOR = 8;
	
}
