/*
 * For each index returns three formats: the fixed PRIMARY and SECONDARY, followed by a new one
 * built from twice the index, so index 3 gives 6.
 */
package unnamed;

public final class TripletProvider implements ElementProvider {
    public final PixelFormat2[] elementsAt(int index) {
        return new PixelFormat2[]{PixelFormat2.PRIMARY, PixelFormat2.SECONDARY, new PixelFormat2(index * 2)};
    }
}
