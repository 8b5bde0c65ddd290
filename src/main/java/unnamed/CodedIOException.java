/*
 * An IOException that carries a numeric error code and an optional cause, and writes both into its
 * message text.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
	private final int errorCode;
	private final Throwable cause;
	private static final long VERSION_ID = 3256443620654331699L;

	/**
	 * Returns the stored field, because the superclass is built from the message alone and holds
	 * no cause.
	 */
	@Override
	public Throwable getCause() {
		return cause;
	}

	public CodedIOException(String text, int code) {
		super(text + AbstractImageSource.j("") + code + CommandLine.expand(""));
		this.cause = null;
		this.errorCode = code;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public CodedIOException(String text, int code, Throwable cause) {
		super(text + AbstractImageSource.j("") + code + CommandLine.expand("") + cause + AbstractImageSource.j(""));
		this.cause = cause;
		this.errorCode = code;
	}
}
