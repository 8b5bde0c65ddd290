package unnamed;

public final class LessOrEqualExpr extends ComparisonExpr {

    @Override
    public Object evaluate(ChangeTrackingWrapper record)
        throws ProcessingException3
    {
        final Object lhs = this.operands[0].evaluate(record);

        if (lhs == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }

        final Object rhs = this.operands[1].evaluate(record);

        if (rhs == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }

        if (lhs == rhs)
        {
            return Boolean.TRUE;
        }

        if (lhs == null || rhs == null)
        {
            return Boolean.FALSE;
        }

        return compare ( lhs, rhs) <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public LessOrEqualExpr(int typeId) {
        super(typeId);
    }

}
