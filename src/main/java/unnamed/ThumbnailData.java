package unnamed;

/**
 * The progression order change data of an {@link ImageSequence2}.
 */
public class ThumbnailData {
    private final ImageSequence2 owner;

    public ThumbnailData(ImageSequence2 owner) {
        this.owner = owner;
    }
}
