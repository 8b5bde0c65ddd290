package unnamed;

/** Where an {@link ImageCodec} writes its encoded image. */
public interface CodecOutput {
}
