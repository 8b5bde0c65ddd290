package unnamed;

import java.util.Iterator;

/**
 * An object that can be shown as an indented tree of text (see {@link IndentedTextFormatter}):
 * a one-line label and its parts, given as an array or as an iterator.
 */
public interface Stateful {
    /** The short text that stands for this object. */
    String getLabel();

    /** Whether the parts are to be taken from {@link #getChildArray()} rather than {@link #childIterator()}. */
    boolean hasChildArray();

    Object[] getChildArray();

    Iterator childIterator();
}
