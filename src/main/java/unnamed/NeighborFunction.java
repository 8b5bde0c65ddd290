/*
 * Maps index i to three PixelFormat2 pairs sharing i + 1; for i = 3 it gives (7,4), (-1,4), (3,4).
 */
package unnamed;

public final class NeighborFunction implements ElementProvider {

    public PixelFormat2[] elementsAt(int i) {
        int nextIndex = i + 1;
        return new PixelFormat2[] {
                new PixelFormat2(i * 2 + 1,  nextIndex),
                new PixelFormat2(-1, nextIndex),
                new PixelFormat2(i,  nextIndex)
        };
    }

}
