/*
 * Abstract writer of content to an output stream; subclasses must use the constructor taking an
 * AccessMarker.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ContentWriter {
	public abstract void writeTo(OutputStream outputStream) throws IOException;

	private ContentWriter() {
	}

	public ContentWriter(AccessMarker marker) {
		this();
	}
}
