package unnamed;

public class ObjectHolder
{
    public Object value;

    /**
     * Create a new ObjectHolder object that references a particular value.
     */
    ObjectHolder(Object obj){
        this.value = obj;
    }
}
