package unnamed;

/**
 * A picture record of a bitmap (JPEG, PNG or DIB): one or two 16-byte ids and a tag byte
 * before the picture's bytes. An odd instance number marks the second id.
 */
public class MediumRecord extends ImageRecord {

    /** The length of what stands before the picture's bytes. */
    public int getHeaderLength() {
        return ((getFlags() >> 4) & 1) == 1 ? 33 : 17;
    }

    /** The picture's own bytes, as a file of its format holds them. */
    public byte[] getPictureData() {
        byte[] body = getImageData();
        int start = Math.min(getHeaderLength(), body.length);
        return ByteReader2.copyRange(body, start, body.length - start);
    }
}
