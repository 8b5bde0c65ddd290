/*
 * Record whose content is a flags word followed by a length-prefixed marker block. getElements
 * checks the parent's tile counts, then returns a translated copy of the markers. In that copy,
 * relative offsets are wrapped into the grid, 16 bits for the horizontal count and 8 bits for the
 * vertical count, and cell and area markers are rebuilt with their original tag. The stream
 * constructor reads flags, then the length, then the block, and writeContent writes flags before
 * the block.
 */
package unnamed;

public final class OffsetTable extends RangeRecord {

    public static final short TYPE_CODE = (short) 0x04bc;

    private int flags;
    private DataBlock3 data;

    @Override
    public short getTypeCode() { return TYPE_CODE; }

    /**
     * Starts from an empty marker block; flags keeps its default of 0 until set.
     */
    private OffsetTable(final SixByteBlock bytes) {
        super(bytes);
        data = DataBlock3.fromMarkers(Node2.EMPTY);
    }

    public OffsetTable() {
        this(new SixByteBlock(0, 0, 0, 0));
    }

    @Override
    public int getContentLength() {
        // Counts two bytes for the flags word plus whatever length the block reports.
        return 2 + data.getLength();
    }

    public OffsetTable(final DataInput pStream) {
        super(pStream);

        flags = pStream.readWord();
        final int length = pStream.readWord();
        // Taken after both words have been read, so it counts only the bytes left for the block.
        final int origAvail = pStream.available();

        data = DataBlock3.read(length, pStream, origAvail);
    }

    public Node2[] getElements(final CodeBlock parent) {
        final int hTiles = parent.getHorizontalTiles();
        final int vTiles = parent.getVerticalTiles();

        // Rejects grid sizes that isValidFor refuses, before any marker is translated.
        if (!isValidFor(hTiles, vTiles))
            throw new RuntimeException(ExifMetadataReader.xorDecode(""));

        return translateElements(data.parseMarkers(), hTiles, vTiles);
    }

    private static int offsetWrap16(final int hTiles, final int offset, final boolean needWrap) {
        // A relative offset is added to the tile count and masked to 16 bits, so hTiles 10 with
        // offset 65535 gives 65545 & 0xffff = 9; an absolute offset is returned unchanged.
        return ((needWrap) ? (hTiles + offset) & 0xffff : offset);
    }

    private static int offsetWrap8(final int hTiles, final int offset, final boolean needWrap) {
        // Same as offsetWrap16 but masked to 8 bits, so a count of 4 with offset 254 gives 258 &
        // 0xff = 2.
        return ((needWrap) ? (hTiles + offset) & 0xff : offset);
    }

    public static Node2[] translateElements(final Node2[] markers, final int hTiles, final int vTiles)
    {
        // Results go into a new array of the same length, and the input array is never written.
        final Node2[] copy = new Node2[markers.length];

        for (int i = 0; i < markers.length; ++i) {
            final Node2 marker = markers[i];
            // Untagged markers receive tag -1; all others keep their flag bits, which are then set
            // on the rebuilt marker.
            final byte blockTag = (marker.isUntagged()) ? (byte)-1 : marker.getFlagBits();

            if (marker instanceof AbstractTag) {
                final AbstractTag orig = (AbstractTag) marker;
                final Node2 modifiedAddress = new DataFrame(
                    offsetWrap16(hTiles, orig.getRow(), orig.isRowRelative()),
                    offsetWrap8(vTiles, orig.getColumn(), orig.isColumnRelative()),
                    orig.isRowRelative(), orig.isColumnRelative());
                modifiedAddress.setTag(blockTag);
                copy[i] = modifiedAddress;
            }
            else if (marker instanceof AbstractBlock) {
                final AbstractBlock orig = (AbstractBlock) marker;
                final Node2 modifiedAddress = new AreaMarker(
                    offsetWrap16(hTiles, orig.getX1(), orig.isRelativeX1()),
                    offsetWrap16(hTiles, orig.getX2(), orig.isRelativeX2()),
                    offsetWrap8(vTiles, orig.getY1(), orig.isRelativeY1()),
                    offsetWrap8(vTiles, orig.getY2(), orig.isRelativeY2()),
                    orig.isRelativeX1(), orig.isRelativeX2(),
                    orig.isRelativeY1(), orig.isRelativeY2());
                modifiedAddress.setTag(blockTag);
                copy[i] = modifiedAddress;
            }
            else if (marker instanceof CloneableNode) {
                // Other cloneable markers are copied through their own copy method.
                copy[i] = ((CloneableNode)marker).copy();
            }
            else {
                // Any remaining marker is shared, so the returned array and the input hold the
                // same object.
                copy[i] = marker;
            }
        }

        return copy;
    }

    public boolean hasSameData(final OffsetTable other) {
        // Compares only the marker block; flags and header are not part of the comparison.
        return data.contentEquals(other.data);
    }

    @Override
    public void writeContent(final DataWriter stream) {
        stream.writeWord(flags);
        data.writeTo(stream);
    }

    @Override
    public Object clone() {
        // The private constructor first installs an empty block, which the copied flags and
        // data.asBlock() then replace.
        final OffsetTable m = new OffsetTable(getHeader());
        m.flags = flags;
        m.data = data.asBlock();
        return m;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append(ExactDouble.unscramble("")).append(HexFormat.toHexShort(TYPE_CODE)).append(ExifMetadataReader.xorDecode(""));
        s.append(ExactDouble.unscramble("")).append(getHeader().toString()).append("\n");
        s.append(ExifMetadataReader.xorDecode("")).append(HexFormat.toHexInt(flags)).append("\n");
        // Parses the markers again on every call and prints one indexed line for each.
        final Node2[] marks = data.parseMarkers();
        for (int i = 0; i < marks.length; ++i) {
            s.append(ExactDouble.unscramble(""))
                .append(i)
                .append(ExifMetadataReader.xorDecode(""));
            final Node2 m = marks[i];
            s.append(m.toString())
                .append(m.getDetails())
                .append("\n");
        }
        s.append(ExactDouble.unscramble(""));
        return s.toString();
    }
}
