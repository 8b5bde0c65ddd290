package unnamed;

/**
 * The record that holds the bytes of a picture; its record id tells the kind of image.
 */
public class ImageRecord extends Box {

    private byte[] imageData = new byte[0];

    @Override
    public int parse(byte[] data, int offset, BytesDecoder factory) {
        final int length = readHeader(data, offset);
        imageData = new byte[length];
        System.arraycopy(data, offset + 8, imageData, 0, length);
        return 8 + length;
    }

    @Override
    public int writeTo(int offset, byte[] data, WriteContext listener) {
        listener.beforeWrite(offset, getTypeId(), this);
        ByteReader2.writeShort(data, offset, getFlags());
        ByteReader2.writeShort(data, offset + 2, getTypeId());
        ByteReader2.writeInt(data, offset + 4, imageData.length);
        System.arraycopy(imageData, 0, data, offset + 8, imageData.length);
        listener.afterWrite(offset + getSize(), getTypeId(), getSize(), this);
        return getSize();
    }

    @Override
    public int getSize() {
        return 8 + imageData.length;
    }

    public byte[] getImageData() {
        return imageData;
    }

    /** @return the picture's own bytes; the records of a known kind skip what stands before them */
    public byte[] getPictureData() {
        return imageData;
    }

    /** @return the kind of picture that the record id tells: 2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB */
    public int getFormat() {
        return getTypeId() - (short) 0xF018;
    }
}
