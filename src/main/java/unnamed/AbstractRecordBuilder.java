package unnamed;

/**
 * Builds the records that a shape is saved as: its container of drawing records (the shape record, its
 * properties, its anchor and its client data) and its object record.
 */
public abstract class AbstractRecordBuilder {

    private static final short ROTATION = 0x0004;
    private static final short FILL_COLOR = 0x0181;
    private static final short LINE_COLOR = 0x01C0;
    private static final short LINE_WIDTH = 0x01CB;
    private static final short GROUP_FLAGS = 0x03BF;
    /** In the group flags: the shape is printed. */
    private static final int PRINTED = 0x00080000;

    /** @return the container of the shape's drawing records */
    public abstract ContainerBox header();

    /** @return the object record of the shape */
    public abstract Method2 body();

    /**
     * Adds the properties that the style gives (rotation, fill and line colours, line width) to the list,
     * in the order of their numbers.
     *
     * @return the count of properties in the list
     */
    public int transformAttributes(ShapeStyle style, AttributeList attributes) {
        if (style.getRotation() != 0) {
            attributes.add(new TaggedValue(ROTATION, style.getRotation() << 16));
        }
        attributes.add(new TaggedValue(FILL_COLOR, style.getRgbColor()));
        attributes.add(new TaggedValue(LINE_COLOR, style.getOutlineColor()));
        if (style.getLineWidth() != ShapeStyle.EMU_0_75PT) {
            attributes.add(new TaggedValue(LINE_WIDTH, style.getLineWidth()));
        }
        attributes.add(new BooleanAttribute(GROUP_FLAGS, PRINTED));
        attributes.sortEntries();
        return attributes.getEntries().size();
    }

    /**
     * Makes the anchor record of a shape: on the cells of the sheet for an anchor on cells, else within the
     * shape's group. The first corner is the top left one, whichever way the shape is flipped.
     */
    protected Box createFill(RangeBase paint) {
        boolean flipX = paint.isInverted();
        boolean flipY = paint.isReversed();
        if (paint instanceof RangeConfig) {
            RangeConfig cells = (RangeConfig) paint;
            FillBlock anchor = new FillBlock();
            anchor.setFlag((short) cells.getLevel());
            anchor.setStart(flipX ? cells.getEnd() : cells.getStart(), (short) (flipX ? cells.getDx2() : cells.getDx1()),
                    (short) (flipY ? cells.getHigh() : cells.getLow()), (short) (flipY ? cells.getDy2() : cells.getDy1()));
            anchor.setEnd(flipX ? cells.getStart() : cells.getEnd(), (short) (flipX ? cells.getDx1() : cells.getDx2()),
                    (short) (flipY ? cells.getLow() : cells.getHigh()), (short) (flipY ? cells.getDy1() : cells.getDy2()));
            return anchor;
        }
        FontRecord anchor = new FontRecord();
        anchor.setBounds(Math.min(paint.getDx1(), paint.getDx2()), Math.min(paint.getDy1(), paint.getDy2()),
                Math.max(paint.getDx1(), paint.getDx2()), Math.max(paint.getDy1(), paint.getDy2()));
        return anchor;
    }
}
