/*
 * A segment visitor that parses 0xFFE1 segments accepted by ExifReader into the shared collected
 * list. It asks for no image data. visitSegment returns false on marker 0xFFD9 and after an
 * accepted segment, and true otherwise.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ExifSegmentHandler implements SegmentVisitor {

	private final MarkerContext context;
	private final List collected;

	public ExifSegmentHandler(MarkerContext context, List collected) {
		this.context = context;
		this.collected = collected;
	}

	public boolean wantsImageData() {
		return false;
	}

	public boolean visitSegment(int marker, byte[] header, int segmentLength, byte[] headerStrip, byte[] data)
			throws ValidationException, IOException {
		if(marker == 65497) {
			return false;
		} else if(marker == 65505) {
			// One ExifReader checks the data and a fresh one parses it.
			if(new ExifReader().accepts(data)) {
				collected.add(new ExifReader().read(data));
				return false;
			}
		}
		return true;
	}

	public void visitImageData(int bytesSkipped, byte[] headerBytes, byte[] data) {}

}
