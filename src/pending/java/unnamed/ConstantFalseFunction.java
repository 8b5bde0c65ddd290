package unnamed;

public final class ConstantFalseFunction extends IndexedFunction {
    
    public ConstantFalseFunction(int value) {
        super(value);
    }

    @Override
    public Object evaluate(ChangeTrackingWrapper rec) throws ProcessingException3 {
        return Boolean.FALSE;
    }

}
