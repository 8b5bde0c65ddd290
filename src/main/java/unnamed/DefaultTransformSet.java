/*
 * Supplies this chain's filters by appending six ImageSupport instances to the caller's list in a
 * fixed order.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultTransformSet extends ImageFilterChain {
  @Override
  public void registerFilters(@Nonnull List<ImageSupport> result) {
    result.add(new SensorReader());
    result.add(new DefaultEncoderParams());
    result.add(new InvertTransform());
    result.add(new CommonFunction());
    result.add(new FixedPageLayout());
    result.add(new ColorProfileFilter());
  }
}
