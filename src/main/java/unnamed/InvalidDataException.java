/*
 * An IOException that always carries one fixed message from ExceptionMessages.
 */
package unnamed;

import java.io.IOException;

public final class InvalidDataException extends IOException {

	public InvalidDataException() {
		super(ExceptionMessages.decode(""));
	}

}
