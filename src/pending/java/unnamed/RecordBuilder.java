package unnamed;

public class RecordBuilder extends AbstractRecordBuilder {

	private ContainerRecord header;
	private RecordGroup body;

	@Override
	public RecordGroup body() {
		return body;
	}

	private RecordGroup buildBody(final ShapeStyle source, final int unit) {
		StyledShape style = (StyledShape)source;
		RecordGroup sp = new RecordGroup();
		FlagRecord record = new FlagRecord();
		record.setShapeType((short)style.getShapeType());
		record.setUnit(unit);
		record.setVisible(true);
		record.setSelected(true);
		record.setLocked(true);
		record.setEnabled(true);
		DefaultRecord normal = new DefaultRecord();
		sp.addRecord(record);
		sp.addRecord(normal);
		return sp;
	}

	@Override
	public ContainerRecord header() {
		return header;
	}

	private ContainerRecord buildHeader(final StyledShape style, final int unit) {
		ContainerRecord sp = new ContainerRecord();
		ShapeRecord container = new ShapeRecord();
		AttributeList fopt = new AttributeList();
		FillBlock rgb_fill = new RecordBlock2();
		DataRecord texture = new DataRecord();
		sp.setRecordId((short)0xf004);
		sp.setOptions((short)0x000f);
		container.setRecordId((short)0xf00a);
		container.setOptions((short)0x0142);
		container.setShapeId(unit);
		container.setFlags(0x0a00);
		fopt.setRecordId((short)0xf00b);
		fopt.add(new TaggedValue((short)0x0144, 0x0004));
		fopt.add(new BooleanAttribute((short)0x01ff, 0x00100010));
		applyStyle(style, fopt);
		ShapePaint paint = style.getPaint();
		if (paint.isMirrored()) {
			container.setFlags(container.getShapeFlags() | 0x0040);
		}
		if (paint.isInverted()) {
			container.setFlags(container.getShapeFlags() | 0x0080);
		}
		rgb_fill = createFill(paint);
		texture.setRecordId((short)0xf011);
		texture.setOptions((short)0x0000);
		sp.addChild(container);
		sp.addChild(fopt);
		sp.addChild(rgb_fill);
		sp.addChild(texture);
		return sp;
	}

	public RecordBuilder(final StyledShape source, final int unit) {
		header = buildHeader(source, unit);
		body = buildBody(source, unit);
	}
}
