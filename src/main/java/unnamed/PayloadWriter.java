/*
 * Reads a block from an extended image input stream into a BlockText buffer it owns, and reports
 * the buffer's size.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class PayloadWriter extends StringXorHelper {

	@Nonnull
	public BlockText getBuffer() {
		return buffer;
	}

	private static final String className = PayloadWriter.class.getName();
	private static final LoggerWrapper logger = LoggerWrapper
			.getLogger(className);
	private final BlockText buffer = new BlockText();

	@Override
	public void readFrom(@Nonnull
	ExtendedImageInputStream target) throws IOException {
		// The limit is set to zero before the block is written from offset 0 in the stream's
		// current byte order.
		target.setLimit(0L);
		buffer.writeBlock(target, 0, target.getByteOrder());
	}

	@Override
	public int getZero() {
		return buffer.size();
	}
}
