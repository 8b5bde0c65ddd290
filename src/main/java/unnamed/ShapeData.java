package unnamed;

/**
 * The default quantization data of an {@link ImageSequence2}.
 */
public class ShapeData {
    private final ImageSequence2 owner;

    public ShapeData(ImageSequence2 owner) {
        this.owner = owner;
    }
}
