/*
 * CodecInputStream bound to a Decoder. The two-argument form builds Decoder(false), the
 * four-argument form passes mode and dictionary, and flag goes straight to the superclass.
 */
package unnamed;

import java.io.InputStream;

public class DecompressingInputStream extends CodecInputStream {

	public DecompressingInputStream(InputStream input) {
		this(input, false);
	}

	public DecompressingInputStream(InputStream input, boolean flag) {
		super(input, new Decoder(false), flag);
	}

	public DecompressingInputStream(InputStream input, boolean flag,
			int mode, byte[] dictionary) {
		super(input, new Decoder(mode, dictionary), flag);
	}
}
