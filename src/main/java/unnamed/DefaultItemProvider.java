/*
 * Builds the default filter chain by appending black-level correction, inversion, then
 * color-profile filtering to the given list, in that order.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultItemProvider extends ImageFilterChain {

    @Override
    public void registerFilters(@SuppressWarnings("NullableProblems") @Nonnull List<ImageSupport> filters) {
        filters.add(new BlackLevelCorrector());
        filters.add(new InvertTransform());
        filters.add(new ColorProfileFilter());
    }
}
