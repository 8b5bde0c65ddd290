package unnamed;

/**
 * What an image reader reports about an image file without decoding it.
 */
public class ImageCapabilities {
}
