package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class FilterRegistry
extends ImageFilterChain {
    @Override
    public void registerFilters(@Nonnull List<ImageSupport> supports) {
        supports.add(new DefaultImageSupport());
        supports.add(new BasicImageSupport());
        supports.add(new InvertTransform());
        supports.add(new StandardImageSupport());
        supports.add(new ColorProfileFilter());
    }
}
