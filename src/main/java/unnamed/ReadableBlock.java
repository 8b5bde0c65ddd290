/*
 * A SegmentReader block, built either from bytes or from a stream, whose tag name carries its
 * description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A block that provides a readable description.
 */
public class ReadableBlock extends SegmentReader {

	public ReadableBlock(int version, byte[] data) throws ValidationException,
			IOException {
		super(version, data);
	}

	@Override
	public String getTagName() {
		// The description sits between a decoded prefix and a decoded suffix.
		return "" + FilterIterator.j("") + getDescription() + BlockText.decode("");
	}

	public ReadableBlock(final int version,final int length,final InputStream in)
			throws ValidationException, IOException {
		super(version, length, in);
	}

}
