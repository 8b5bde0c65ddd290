/*
 * Builds, once at construction, the two parts of a text shape's records: a drawing container and
 * an object record list. header() hands out the container and body() the list; getMethod() returns
 * the same list as body(). Each part's shape number comes from the index given to the constructor.
 */
package unnamed;

/**
 * Builds the records of a shape that holds text: its drawing records (the shape record, its properties,
 * its anchor, its client data and its text box record) and its object record.
 */
public class Attribute extends AbstractRecordBuilder {

    private final ContainerBox header;
    private final Method2 method;

    public Attribute(SourceAttribute source, int index) {
        header = buildHeader(source, index);
        method = buildBody(source, index);
    }

    /**
     * The container has id 0xF004 and options 0x000F. Its children are added in this order: shape,
     * properties, the fill from the source's paint, client data, text box.
     */
    private ContainerBox buildHeader(SourceAttribute source, int index) {
        ContainerBox container = new ContainerBox();
        ShapeRecord shape = new ShapeRecord();
        AttributeList attributes = new AttributeList();
        PathRecord clientData = new PathRecord();
        LayerRecord textBox = new LayerRecord();
        container.setRecordId((short) 0xF004);
        container.setOptions((short) 0x000F);
        // The shape type sits above the low four bits, with 0x2 below it; for example, type 1
        // gives options 0x12.
        shape.setOptions((short) (source.getShapeType() << 4 | 0x2));
        shape.setShapeId(index);
        shape.setFlags(0x0A00);
        attributes.setRecordId((short) 0xF00B);
        transformAttributes(source, attributes);
        container.addChild(shape);
        container.addChild(attributes);
        container.addChild(createFill(source.getPaint()));
        container.addChild(clientData);
        container.addChild(textBox);
        return container;
    }

    /**
     * The object record carries the same shape type and index as the header, with its locked,
     * visible, enabled and selected flags set. A marker record follows it.
     */
    private Method2 buildBody(SourceAttribute source, int index) {
        Method2 method = new Method2();
        FlagRecord record = new FlagRecord();
        record.setShapeType((short) source.getShapeType());
        record.setUnit(index);
        record.setLocked(true);
        record.setVisible(true);
        record.setEnabled(true);
        record.setSelected(true);
        method.add(record);
        method.add(new MarkerRecord());
        return method;
    }

    @Override
    public ContainerBox header() {
        return header;
    }

    @Override
    public Method2 body() {
        return method;
    }

    /** @return the object record of the shape */
    public Method2 getMethod() {
        return method;
    }
}
