/*
 * Holds two list references set once: the first constructor argument as keys, the second as
 * values.
 */
package unnamed;

import java.util.List;

/**
 * Holds two lists.
 */
public class ListPair
{
    public final List keys;
    public final List values;


    public ListPair(List variables, List controls)
    {
        keys = variables;
        values = controls;
    }
}
