package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultItemProvider extends ImageFilterChain {

    @Override
    public void initFilters(@SuppressWarnings("NullableProblems") @Nonnull List<ImageFilterBase> filters) {
        filters.add(new BlackLevelCorrector());
        filters.add(new InvertTransform());
        filters.add(new ColorProfileFilter());
    }
}
