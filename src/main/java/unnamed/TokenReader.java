/*
 * Splits a byte stream into whitespace-separated tokens, skipping comments that start with '#'.
 * End of stream throws IOException, so the last token must be followed by whitespace.
 */
package unnamed;

import com.drew.lang.NuL;

import java.io.IOException;
import java.io.InputStream;

public class TokenReader {
	private final InputStream input;
	public int position = 0;

	public String readToken() throws IOException {
		char c;
		for(c = this.readChar(); Character.isWhitespace(c); c = this.readChar()) {
			;
		}
		StringBuffer sb = new StringBuffer();
		while(Character.isWhitespace(c) == false) {
			sb.append(c);
			c = this.readChar();
		}
		return sb.toString();
	}

	public TokenReader(InputStream inputStream) {
		this.input = inputStream;
	}

	private char readRawChar() throws IOException {
		int b = this.input.read();
		if(b < 0) {
			throw new IOException(NuL.j_3(""));
		}
		// Each byte maps straight to one char, with no charset decoding.
		return (char)b;
	}

	public char readChar() throws IOException {
		char c = this.readRawChar();
		// The CR or LF that ends the skip is returned and counts as whitespace, so a comment also
		// ends a token.
		if(c != 35) {
			return c;
		}
		// a '#' starts a comment that runs to the end of the line
		while(c != 10 && c != 13) {
			c = this.readRawChar();
		}
		return c;
	}
}
