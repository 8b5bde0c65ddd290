/*
 * Registers five image supports by appending them, in a fixed order, to the caller's list, after
 * any entries already in it.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class FilterRegistry
extends ImageFilterChain {
    @Override
    public void registerFilters(@Nonnull List<ImageSupport> supports) {
        supports.add(new ScaledSampleProcessor());
        supports.add(new RasterAverager());
        supports.add(new InvertTransform());
        supports.add(new PaddedCellLayout());
        supports.add(new ColorProfileFilter());
    }
}
