package unnamed;

import java.io.FilterWriter;
import java.io.Writer;

/**
 * The writer that {@link WriterFactory} hands out: it writes through to the given writer and carries the
 * serializer options of the text written to it.
 */
public class XorStreamWriter extends FilterWriter {

	private final SerializerOptions options;

	public XorStreamWriter(Writer out, SerializerOptions options) {
		super(out);
		this.options = options;
	}

	public SerializerOptions getOptions() {
		return options;
	}
}
