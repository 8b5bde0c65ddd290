/*
 * Converts an anchor to its record form. A RangeConfig becomes a ClientAnchorRecord, and any other
 * anchor is cast to ChildAnchor and becomes a ChildAnchorRecord.
 */
package unnamed;

public class MetadataConverter {

	public static AnchorRecord convert(final Anchor src) {
		if(src instanceof RangeConfig) {
			RangeConfig srcR = (RangeConfig) src;
			ClientAnchorRecord gammaMetadata = new ClientAnchorRecord();
			gammaMetadata.setRecordId((short) -4080);
			gammaMetadata.setOptions((short) 0);
			gammaMetadata.setFlag((short)srcR.getLevel());
			// Corners are normalised so the first pair holds the smaller column and row. For
			// example, start 7 and end 3 give col1 3 and col2 7; each value is cast to short, so
			// out-of-range values wrap.
			gammaMetadata.setCol1((short)Math.min(srcR.getStart(), srcR.getEnd()));
			gammaMetadata.setDx1((short)srcR.getDx1());
			gammaMetadata.setRow1((short)Math.min(srcR.getLow(), srcR.getHigh()));
			gammaMetadata.setDy1((short)srcR.getDy1());
			gammaMetadata.setCol2((short)Math.max(srcR.getStart(), srcR.getEnd()));
			gammaMetadata.setDx2((short)srcR.getDx2());
			gammaMetadata.setRow2((short)Math.max(srcR.getLow(), srcR.getHigh()));
			gammaMetadata.setDy2((short)srcR.getDy2());
			return gammaMetadata;
		}
		ChildAnchor srcH = (ChildAnchor) src;
		ChildAnchorRecord offset = new ChildAnchorRecord();
		offset.setRecordId((short) -4081);
		offset.setOptions((short) 0);
		// Offsets are ordered the same way: dx1 9 and dx2 4 give dx1 4 and dx2 9.
		offset.setDx1((short)Math.min(srcH.getDx1(), srcH.getDx2()));
		offset.setDy1((short)Math.min(srcH.getDy1(), srcH.getDy2()));
		offset.setDx2((short)Math.max(srcH.getDx2(), srcH.getDx1()));
		offset.setDy2((int)(short)Math.max(srcH.getDy2(), srcH.getDy1()));
		return offset;
	}
}
