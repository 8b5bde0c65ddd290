package unnamed;

public class ValueFactory implements FieldContext {
    public final ScalarValue value;

    public ValueFactory(ScalarValue value) {
        this.value = value;
    }

    @Override
    public ScalarValue one() {
        return ScalarValue.of(1.0d);
    }

    public ScalarValue zero() {
        return ScalarValue.of(0.0d);
    }

    @Override
    public Object zeroObject() {
        return zero();
    }

    @Override
    public Class<? extends Element3<ScalarValue>> getElementClass() {
        return ScalarValue.class;
    }
}
