package unnamed;

public class EmptyVariant
extends DefaultSerialForm
{
    
    
}
