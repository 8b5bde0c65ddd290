/*
 * A segment whose bytes, when they start with the identifier, are parsed into an order byte, an
 * index byte and the remaining content. Other segments get -1, -1 and null. Blocks sort by order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SortableBlock extends SegmentReader implements Comparable {
	public final int order;
	public final int index;
	public final byte[] content;

	@Override
	public int compareTo(Object o) {
		SortableBlock other = (SortableBlock) o;
		// Ascending by order, so blocks without the identifier (order -1) come first.
		return this.order - other.order;
	}

	public SortableBlock(int marker, int size, InputStream in) throws ValidationException, IOException {
		super(marker, size, in);

		if (hasPrefix(segmentBytes, MarkerContext.IDENTIFIER)) {
			InputStream data = new ByteArrayInputStream(segmentBytes);

			// Checks the identifier again while moving the stream past it.
			verifyBytes(data, MarkerContext.IDENTIFIER,
                    ImageFilterException.j(""));
			this.order = readByte(FastByteArrayOutputStream.j(""), data,
                    ImageFilterException.j(""));
			this.index = readByte(FastByteArrayOutputStream.j(""), data,
                    ImageFilterException.j(""));

			// identifier and the two single-byte fields precede the content
			size -= MarkerContext.IDENTIFIER.length;
			size -= 2;
			// For instance, a 5-byte identifier in a 20-byte segment leaves 13 content bytes.
			this.content = readBytes(FastByteArrayOutputStream.j(""), size, data,
                    ImageFilterException.j(""));
		} else {
			this.order = -1;
			this.index = -1;
			this.content = null;
		}
	}

	public SortableBlock(int marker, byte[] data) throws ValidationException, IOException {
		this(marker, data.length, new ByteArrayInputStream(data));
	}
}
