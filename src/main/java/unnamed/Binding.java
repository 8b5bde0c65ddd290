/*
 * Immutable value holding an IndexedRecord; toString prints the class name, the record's first
 * item and its second index, each set off by decoded separator strings.
 */
package unnamed;

/**
 * Value wrapping an {@link IndexedRecord}.
 */
public final class Binding implements Value
{
    private final IndexedRecord binding;


    @Override
    public String toString()
    {
        final StringBuffer buf = new StringBuffer(64);
        buf.append(this.getClass().getName()).append(BindingFormat.decode(""));
        buf.append(binding.getFirst()).append(FilterIterator.j("")).append(binding.getSecondIndex());
        buf.append(BindingFormat.decode(""));
        return buf.toString();
    }


    public IndexedRecord getBinding()
    {
        return binding;
    }


    /**
     * Stores the record as given, without a null check.
     */
    public Binding(IndexedRecord binding)
    {
        this.binding = binding;
    }
}
