package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Class JpegSegmentCollector.
 */
public class JpegSegmentCollector implements SegmentVisitor {
	/* (non-Javadoc)
	 * @see unnamed.SegmentVisitor#visitSegment(int, byte[], int, byte[], byte[])
	 */
	@Override
	public boolean visitSegment(int segmentType, final byte[] header, final int headerLength,
			final byte[] segmentBytes, final byte[] segmentPayload) throws ValidationException, IOException {
		if (segmentType == JPEG_EOI) {
			return false;
		} else if (!MarkerContext.accepts(firstTable, segmentType, markers)) {
			return true;
		}
		if (segmentType == JPEG_APP13) {
			segments.add(new ImageDecoder2(secondTable, segmentType, segmentPayload));
		} else if (segmentType == JPEG_APP2) {
			segments.add(new SortableBlock(segmentType, segmentPayload));
		} else if (segmentType == JPEG_APP0) {
			segments.add(new BinaryImageHeader(segmentType, segmentPayload));
		} else if ((segmentType >= JPEG_SOF0) && (segmentType <= JPEG_SOF15)) {
			segments.add(new SofSegment(segmentType, segmentPayload));
		} else if ((segmentType >= JPEG_APP1) && (segmentType <= JPEG_APP15)) {
			segments.add(new ReadableBlock(segmentType, segmentPayload));
		}
		return !stopAfterFirst;
	}

	/* (non-Javadoc)
	 * @see unnamed.SegmentVisitor#wantsImageData()
	 */
	@Override
	public boolean wantsImageData() {
		return false;
	}

	/**
	 * Instantiates a new jpeg segment collector.
	 *
	 * @param jpegReadContext the first marker context
	 * @param types the segment types
	 * @param segments
	 *            the list to add the segments to
	 * @param jpegWriteContext the second marker context
	 * @param stopNiceMarker
	 *            whether to stop after the first segment
	 */
	public JpegSegmentCollector(MarkerContext jpegReadContext, int[] types,
			ArrayList segments, MarkerContext jpegWriteContext, final boolean stopNiceMarker) {
		this.firstTable = jpegReadContext;
		markers = types;
		this.segments = segments;
		secondTable = jpegWriteContext;
		stopAfterFirst = stopNiceMarker;
	}

	/** The Constant JPEG_EOI. */
	private static final int JPEG_EOI = 0xFFD9;
	/** The Constant JPEG_APP13. */
	private static final int JPEG_APP13 = 0xFFED;
	/** The Constant JPEG_APP0. */
	private static final int JPEG_APP0 = 0xFFE0;
	/** The Constant JPEG_APP1. */
	private static final int JPEG_APP1 = 0xFFE1;
	/** The Constant JPEG_APP15. */
	private static final int JPEG_APP15 = 0xFFEF;
	/** The Constant JPEG_APP2. */
	private static final int JPEG_APP2 = 0xFFE2;
	/** The Constant JPEG_SOF0. */
	private static final int JPEG_SOF0 = 0xFFC0;
	/** The Constant JPEG_SOF15. */
	private static final int JPEG_SOF15 = 0xFFCF;

	/** The markers. */
	private final int[] markers;
	/** The segments. */
	private final ArrayList segments;
	/** The first table. */
	private final MarkerContext firstTable;
	/** The second table. */
	private final MarkerContext secondTable;
	/** The stop after first. */
	private final boolean stopAfterFirst;

	@Override
	public void visitImageData(int segmentType, final byte[] buffer1, final byte[] buffer2) {
		// Nothing to do
	}
}
