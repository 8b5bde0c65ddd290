package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * Reads the inflated data of a stream through a {@link Decoder}; hands the decoder its preset
 * dictionary when the data asks for it.
 */
public class CodecInputStream extends InflaterInputStream {
	/** Whether closing this stream closes the underlying stream. */
	private final boolean closeInput;

	public CodecInputStream(InputStream input, Decoder decoder, boolean closeInput) {
		super(input, decoder);
		this.closeInput = closeInput;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int n = super.read(b, off, len);
		Decoder decoder = (Decoder) inf;
		if (n == -1 && decoder.needsDictionary() && decoder.dictionary != null) {
			decoder.setDictionary(decoder.dictionary);
			n = super.read(b, off, len);
		}
		return n;
	}

	@Override
	public void close() throws IOException {
		inf.end();
		if (closeInput) {
			super.close();
		}
	}
}
