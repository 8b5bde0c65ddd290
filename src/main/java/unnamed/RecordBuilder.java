/*
 * Builds, at construction, a header container and a body record list for a drawing shape. The
 * header holds a shape record, an attribute list, a fill block and a path record, with fixed
 * record ids and options. The body holds a flag record with the shape type and unit, followed by a
 * marker record.
 */
package unnamed;

public class RecordBuilder extends AbstractRecordBuilder {

	private ContainerBox header;
	private Method2 body;

	@Override
	public Method2 body() {
		return body;
	}

	private Method2 buildBody(final ShapeStyle source, final int unit) {
		// The constructor passes a DrawingShape, so this cast holds for every shown call.
		DrawingShape style = (DrawingShape)source;
		Method2 sp = new Method2();
		FlagRecord record = new FlagRecord();
		record.setShapeType((short)style.getShapeType());
		record.setUnit(unit);
		record.setVisible(true);
		record.setSelected(true);
		record.setLocked(true);
		record.setEnabled(true);
		MarkerRecord normal = new MarkerRecord();
		sp.add(record);
		sp.add(normal);
		return sp;
	}

	@Override
	public ContainerBox header() {
		return header;
	}

	private ContainerBox buildHeader(final DrawingShape style, final int unit) {
		ContainerBox sp = new ContainerBox();
		ShapeRecord container = new ShapeRecord();
		AttributeList fopt = new AttributeList();
		Box rgb_fill = new FillBlock();
		PathRecord texture = new PathRecord();
		sp.setRecordId((short)0xf004);
		sp.setOptions((short)0x000f);
		container.setRecordId((short)0xf00a);
		container.setOptions((short)0x0142);
		container.setShapeId(unit);
		container.setFlags(0x0a00);
		fopt.setRecordId((short)0xf00b);
		fopt.add(new TaggedValue((short)0x0144, 0x0004));
		fopt.add(new BooleanAttribute((short)0x01ff, 0x00100010));
		transformAttributes(style, fopt);
		RangeBase paint = style.getPaint();
		// Flag bits are ORed onto the current shape flags, so an inverted and reversed paint keeps
		// both bits.
		if (paint.isInverted()) {
			container.setFlags(container.getShapeFlags() | 0x0040);
		}
		if (paint.isReversed()) {
			container.setFlags(container.getShapeFlags() | 0x0080);
		}
		// Replaces the placeholder FillBlock with a fill made from the shape's paint.
		rgb_fill = createFill(paint);
		texture.setRecordId((short)0xf011);
		texture.setOptions((short)0x0000);
		// Children are added in a fixed order: shape record, attributes, fill, path.
		sp.addChild(container);
		sp.addChild(fopt);
		sp.addChild(rgb_fill);
		sp.addChild(texture);
		return sp;
	}

	public RecordBuilder(final DrawingShape source, final int unit) {
		header = buildHeader(source, unit);
		body = buildBody(source, unit);
	}
}
