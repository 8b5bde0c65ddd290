package unnamed;

public final class GreaterThan extends BinaryExpression {

    public GreaterThan(int sourceLocation) {
        super(sourceLocation);
    }

    @Override
    public Object evaluate(ChangeTrackingWrapper gc) throws ProcessingException3 {
        Object a = operands[0].evaluate(gc);

        if (a == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;

        } else if (a == null) {
            return Boolean.FALSE;

        }

        Object b = operands[1].evaluate(gc);

        if (b == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;

        } else if (b == null) {
            return Boolean.FALSE;

        }

        return compare(a, b) > 0 ? Boolean.TRUE : Boolean.FALSE;

    }

}
