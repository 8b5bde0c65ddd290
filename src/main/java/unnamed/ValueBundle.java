/*
 * Holds a header and an array of entries in final fields; the array is kept as passed, so changes
 * the caller makes to it show through.
 */
package unnamed;

public class ValueBundle
{

    public final IntTriple header;

    public final DebugDump2[] entries;

    public ValueBundle(IntTriple spec, DebugDump2[] records)
    {
        header = spec;
        entries = records;
    }
}
