package unnamed;

/**
 * A picture of a drawing: the kind of image it is and its bytes.
 */
public interface ImageDescriptor {

    /** @return the file suffix of the kind of image */
    String getShortName();

    /** @return the media type of the kind of image */
    String getDescription();

    /** @return the number of the kind of image */
    int getIndex();

    /** @return the bytes of the image */
    byte[] getBytes();
}
