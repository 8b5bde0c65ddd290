/*
 * Image support step built with the MetadataReader default kind and mode; its handle leaves the
 * context untouched.
 */
package unnamed;

public class MaskSetup extends ImageSupport {
    @Override
    public void handle(ImageContext context) {
    }

    public MaskSetup() {
        super(MetadataReader.DEFAULT_KIND, MetadataReader.DEFAULT_MODE);
    }
}
