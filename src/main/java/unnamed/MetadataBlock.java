package unnamed;

/**
 * The component registration data of an {@link ImageSequence2}.
 */
public class MetadataBlock {
    private final ImageSequence2 owner;

    public MetadataBlock(ImageSequence2 owner) {
        this.owner = owner;
    }
}
