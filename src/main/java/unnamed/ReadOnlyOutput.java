/*
 * An AbstractArchive whose writeTo always throws IllegalStateException, so writing it to any
 * stream fails.
 */
package unnamed;

import java.io.OutputStream;

public final class ReadOnlyOutput extends AbstractArchive {

    @Override
    public void writeTo(OutputStream outputStream) {
        throw new IllegalStateException(CropGeometry.decode(""));
    }

    public ReadOnlyOutput(MetadataFileReader knowledgeNavigator) {
        super(knowledgeNavigator);
    }
}
