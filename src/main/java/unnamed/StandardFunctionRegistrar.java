/*
 * Appends one new instance of each of seven filters to the caller's list, in a fixed order,
 * leaving existing entries in place.
 */
package unnamed;

import java.util.List;

public class StandardFunctionRegistrar extends ImageFilterChain {

	@Override
	public void registerFilters(List<ImageSupport> localFuncs) {
		localFuncs.add(new CoreFunction()); 
		localFuncs.add(new ExposureValueFunction());
		localFuncs.add(new InvertTransform());
		localFuncs.add(new CommonFunction());
		localFuncs.add(new PageSizeLayout());
		localFuncs.add(new ItemResolver());
		localFuncs.add(new ColorProfileFilter());
	}

}
