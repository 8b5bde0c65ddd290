package unnamed;

public class ValueFactory implements FieldContext<ScalarValue> {
    public final ScalarValue value;

    public ValueFactory(ScalarValue value) {
        this.value = value;
    }

    @Override
    public ScalarValue getOne() {
        return ScalarValue.of(1.0d);
    }

    @Override
    public ScalarValue getZero() {
        return ScalarValue.of(0.0d);
    }

    @Override
    public Class<? extends Element3<ScalarValue>> getFieldType() {
        return ScalarValue.class;
    }
}
