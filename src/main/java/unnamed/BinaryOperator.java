package unnamed;

final public class BinaryOperator
extends CompoundNode
{
    @Override
    public Object evaluateWith(ChangeTrackingWrapper context) throws ProcessingException3
    {
        Object c0 =
            children[0].evaluateWith(context);
            
        if (c0 == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }
        
        // Evaluated only after the first child proved to have a value, so NO_VALUE on the left
        // skips the right child entirely.
        Object c1 =
            children[1].evaluateWith(context);
        
        if (c1 == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }
        
        return TypeChecks.mod(c0, c1);
    }
    
    public BinaryOperator(int children)
    {
        super(children);
    }
}
