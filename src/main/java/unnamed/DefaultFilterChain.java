/*
 * Supplies the default filter set by appending five filters to the caller's list in this fixed
 * order.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultFilterChain extends ImageFilterChain
{
	@Override
	public void registerFilters(@Nonnull List<ImageSupport> filters)
	{
		filters.add(new Int16ColorFilter());
		filters.add(new CommonFunction());
		filters.add(new InvertTransform());
		filters.add(new ImageMargins());
		filters.add(new ColorProfileFilter());
	}
}
