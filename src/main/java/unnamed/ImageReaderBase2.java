package unnamed;

/**
 * Base of the image file readers: reads the binary fields of a file in its byte order.
 */
public abstract class ImageReaderBase2 extends ByteOrderedReader {
}
