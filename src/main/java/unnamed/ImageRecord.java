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
}
