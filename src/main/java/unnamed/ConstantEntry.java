/*
 * An image-support step that uses the default reader setting and ignores every context passed to
 * handle.
 */
package unnamed;

public class ConstantEntry extends ImageSupport {
    public ConstantEntry() {
        super(MetadataReader.DEFAULT);
    }

    @Override
    public void handle(@SuppressWarnings("NullableProblems") ImageContext context) {
        // do nothing.
    }
}
