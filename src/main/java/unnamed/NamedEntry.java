package unnamed;

public class NamedEntry extends Descriptor
{
    public NamedEntry(String name, String description){
        super(name, description);
    }
}
