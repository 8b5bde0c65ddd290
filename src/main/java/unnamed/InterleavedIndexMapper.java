/*
 * Maps source offsets to interleaved row indexes.
 */
package unnamed;

import javax.annotation.Nonnegative;

public class InterleavedIndexMapper extends RasterDecoder {

    @Override
    public
    @Nonnegative
    int getRowIndex(@Nonnegative int sourceOffset, @Nonnegative int maxOffset) {
        // The first half goes to even rows and the second to odd ones: with maxOffset 6, offsets
        // 0, 1, 2 map to 0, 2, 4 and 3, 4, 5 to 1, 3, 5.
        if (sourceOffset < maxOffset / 2) {
            return 2 * sourceOffset;
        }
        return 2 * (sourceOffset - maxOffset / 2) + 1;
    }
}
