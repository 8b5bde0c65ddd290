package unnamed;

import java.util.List;

/**
 * A tokenizer implemented as an advance-only iterator over input text.
 * Not thread safe; assumes that the input text is not modified during
 * its operation.
 */
public final class Tokenizer {
	private Transcription token;
	private final List<Rule> matchers;
	private int position;
	private final CharSequence input;
	private boolean matched;
	
	/**
	 * Advance one token.
	 * 
	 * @return this
	 */
	public Tokenizer advance() {
		matched = false;
		int consumed = 0;
		for (Rule matcher : matchers) {
			String str = matcher.getPattern();
			consumed = str.length();
			if (matcher.matches(input, position)) {
				token = token.apply( matcher.getPhoneme());
				matched = true;
				break;
			}
		}
		if (!matched)
			consumed = 1;
		
		position += consumed;
		return this; 
	}
	
	public boolean isMatched() {
		return matched;
	}
	
	public int getPosition() {
		return position;
	}
	/**
	 * Get the current token.
	 */
	public Transcription getToken() {
		return token;
	}
	
	/** Construct with rule list, input string, initial token, and initial 
	 * position.  
	 * 
	 * @param matchers List of rules.
	 * @param input The input text
	 * @param token The initial token
	 * @param start The index of the first character of the input text to tokenize
	 */
	public Tokenizer(List<Rule> matchers,
			CharSequence input, Transcription token,
			int start) {
		if (matchers ==null)
			throw new NullPointerException(AbstractCodec.decodeString(""));
		this.matchers = matchers;
		this.token = token;
		this.input = input;
		this.position = start;
	}
	
	
}
