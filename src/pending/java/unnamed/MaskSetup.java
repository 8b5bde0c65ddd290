package unnamed;

public class MaskSetup extends ImageSupport {
    public void onRecord(ImageContext context) {
    }

    public MaskSetup() {
        super(MetadataReader.DEFAULT_KIND, MetadataReader.DEFAULT_MODE);
    }
}
