/*
 * Declares a grid of elements written cell by cell, with blit copying a rectangle to a destination
 * position.
 */
package unnamed;

public interface Buffer2<T extends Element3<?>> {
    void set(int x, int y, T value);
    T getElement();

    void blit(int sx, int sy, int sw, int sh, int dx, int dy);
}
