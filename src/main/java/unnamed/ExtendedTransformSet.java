/*
 * Appends six ImageSupport filters in a fixed order; the list differs from DefaultTransformSet's
 * only in its first, second and fifth entries.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ExtendedTransformSet extends ImageFilterChain {
  @Override
  public void registerFilters(@Nonnull List<ImageSupport> result) {
    result.add(new TileBounds());
    result.add(new BitDepthFilter());
    result.add(new InvertTransform());
    result.add(new CommonFunction());
    result.add(new ItemResolver());
    result.add(new ColorProfileFilter());
  }
}
