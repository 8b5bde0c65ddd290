/*
 * Specialises ExposureSample to sort entries by ExposureData.getType: matchesPrimary accepts only
 * ExposureType.PRIMARY and matchesSecondary only SECONDARY, both by reference comparison, while
 * the constructor only forwards its arguments.
 */
package unnamed;

public class TypeFilter extends ExposureSample {

    @Override
    public boolean matchesPrimary(final ExposureData data) {
        return data.getType() == ExposureType.PRIMARY;
    }

    @Override
    public boolean matchesSecondary(final ExposureData data) {
        return data.getType() == ExposureType.SECONDARY;
    }

    public TypeFilter(final BaseProfile pMode,
                    final ExtendedImageInputStream pStream,
                    final StringXorHelper pListener) {
        super(pMode, pStream, pListener);
    }
}
