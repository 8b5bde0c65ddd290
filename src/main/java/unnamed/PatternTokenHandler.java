/*
 * Handles one matched token of a number format pattern per call. It adds position-tagged
 * PatternTokens to the NumberFormatter's token list and returns the text to emit, or null for an
 * unknown token. Positions come from dest.length(), so calls must follow the order in which text
 * is appended to dest.
 */
package unnamed;

import java.util.regex.Matcher;

public class PatternTokenHandler implements MatchReplacer {
	public final NumberFormatter context;

	private PatternTokenHandler(NumberFormatter formatter) { this.context  = formatter; }

	public PatternTokenHandler(NumberFormatter subst, NumberStyleFormatter which) {
		this(subst);
	}

	/**
	 * Sign character held back after an exponent marker; 0 means nothing is pending.
	 */
	private char pendingChar;

	public String replace2(Matcher match, String key, FormatOptions opts, StringBuffer dest) {
		int rep = dest.length();

		switch (key.charAt(0)) {
		case '%':
			NumberFormatter.multiplyScale(context, 100.0);
			break;
		case '.':
			// Only the first decimal point is recorded, and only after some token exists;
			// otherwise the key is returned unchanged without a token.
			if (NumberFormatter.decimalPoint(context) == null && NumberFormatter.tokens(context).size() > 0) {
				var token = NumberFormatter.setDecimalPoint(context, new PatternToken('.', rep));
				NumberFormatter.tokens(context).add(token);
			}
			break;
		case '/':
			if (NumberFormatter.numerator(context) == null && NumberFormatter.tokens(context).size() > 0) {
				NumberFormatter.setNumerator(context, NumberFormatter.previousNumber(context));
				boolean inNumeratorPart = NumberFormatter.currentNumber(context) == NumberFormatter.firstDigit(NumberFormatter.tokens(context));
				if (inNumeratorPart) {
					NumberFormatter.setImproperFraction(context, true);
				}
				var token = NumberFormatter.setSlash(context, new PatternToken('.', rep));
				NumberFormatter.tokens(context).add(token);
			}
			break;
		case 'E':
		case 'e':
			// Remember the sign character after the exponent marker; it is emitted before the next digits.
			if (NumberFormatter.exponent(context) == null && NumberFormatter.tokens(context).size() > 0) {
				var exponentToken = NumberFormatter.setExponent(context, new PatternToken('.', rep));
				NumberFormatter.tokens(context).add(exponentToken);
				// For a key like "E+", only "E" is returned now, and "+" is appended to dest ahead
				// of the next digit run, shifting that run's positions by one.
				this.pendingChar = key.charAt(1);
				return key.substring(0, 1);
			}
			break;
		case '#':
		case '0':
		case '?':
			if (pendingChar != 0) {
				var signToken = new PatternToken(pendingChar, rep);
				NumberFormatter.tokens(context).add(signToken);
				dest.append(pendingChar);
				pendingChar = 0;
				rep++;
			}
			// Each placeholder gets its own token at its offset, so key "0#" at rep 5 records
			// positions 5 and 6.
			for (int i = 0; i < key.length(); i++) {
				char ch = key.charAt(i);
				var token = new PatternToken(ch, rep + i);
				NumberFormatter.tokens(context).add(token);
			}
			return key;
		default:
			return null;
		}
		return key;
	}
}
