/*
 * Reports whether something is empty and gives its two extents, size and width.
 */
package unnamed;

public interface Sized {

    boolean isEmpty();

    int size();

    int width();
}
