package unnamed;

public class ConstantEntry extends ImageFilterBase {
    public ConstantEntry() {
        super(MetadataReader.DEFAULT);
    }

    public void applyTo(@SuppressWarnings("NullableProblems") ImageContext context) {
        // do nothing.
    }
}
