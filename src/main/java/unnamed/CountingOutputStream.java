/*
 * Forwards every write to another stream and keeps a running byte count, raised only after the
 * forwarded write returns, so a write that throws adds nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
	private final OutputStream out;
	private int count = 0;
	
	public int getCount() {
		return count;
	}

	public CountingOutputStream(OutputStream out) {
		this.out = out;
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		count++;
	}

    @Override
    public void write(byte b[]) throws IOException {
        out.write(b);
        count += b.length;
    }

    @Override
    public void write(byte b[], int off, int len) throws IOException {
        out.write(b, off, len);
        count += len;
    }
}
