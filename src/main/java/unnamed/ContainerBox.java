/*
 * Models a box with an 8-byte header (flags short, type short, length int) followed by either raw
 * payload bytes or child boxes. parse fills it from a byte array using a decoder to create each
 * child. writeTo emits the same layout and computes the length field from the payload and the
 * children's sizes. getSize gives the full size including the header. The WriteContext is notified
 * before and after each write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContainerBox extends Box {
    private byte[] data = EMPTY;

    private List<Box> children;

    private static final byte[] EMPTY = new byte[0];

    public ContainerBox() {
        children = new ArrayList<Box>();
    }


    @Override
    public int parse(byte[] bytes, int off, BytesDecoder bf) {
        int length = readHeader(bytes, off);

        // the header takes 8 bytes
        int available = bytes.length - (off + 8);
        // Clamps a declared length that runs past the array: with 20 bytes, offset 0 and a
        // declared 30, available is 12, so 12 bytes are used.
        if (length > available) {
            length = available;
        }
        if (length < 0) {
            length = 0;
        }

        int totalLength = 0;

        if (isContainer()) {
            totalLength = 0;
            data = new byte[0];



            off += 8;
            totalLength += 8;



            // Parses children until the declared length is used up; a child reporting zero or
            // fewer bytes stops the loop, which prevents an endless loop on bad input.
            while (length > 0) {
                Box subbox = bf.decode(bytes, off);

                int boxLength = subbox.parse(bytes, off, bf);
                if (boxLength <= 0) {
                    break;
                }

                totalLength += boxLength;
                off += boxLength;

                length -= boxLength;

                getChildren().add(subbox);
            }
        } else {
            // A leaf copies its payload after the header, and the value returned is payload length
            // plus the 8 header bytes.
            data = new byte[length];
            System.arraycopy(bytes, off + 8, data, 0, length);

            totalLength = length + 8;
        }

        return totalLength;
    }

    public void addChild(Box b) {
        getChildren().add(b);
    }

    @Override
    public void setChildren(List<Box> children) {
        this.children = children;
    }

    @Override
    public int writeTo(int pos, byte[] arr, WriteContext we) {


        we.beforeWrite(pos, getTypeId(), this);

        ByteReader2.writeShort(arr, pos, getFlags());
        ByteReader2.writeShort(arr, pos + 2, getTypeId());
        
        // The written length field counts the payload plus each child's full size but not this
        // box's own header, which matches how parse consumes the declared length.
        int length = data.length;
        for (Box child : children) {
            length += child.getSize();
        }
        ByteReader2.writeInt(arr, pos + 4, length);


        System.arraycopy(data, 0, arr, pos + 8, data.length);


        int startPos = pos;
        pos += 8 + data.length;
        for (Box child : children) {
            pos += child.writeTo(pos, arr, we);
        }

        we.afterWrite(pos, getTypeId(), pos - startPos, this);

        // Returns the number of bytes written, which equals getSize() when the children write what
        // their getSize reports.
        return pos - startPos;
    }

    
    public byte[] getData() {
        // Returns the internal array itself, so callers can alter the stored payload.
        return data;
    }

    @Override
    public int getSize() {
        // Unlike the written length field, this includes the 8-byte header.
        int size = 8 + data.length;
        for (Box child : children) {
            size += child.getSize();
        }
        return size;
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    @Override
    public List<Box> getChildren() {
        return children;
    }

    @Override
    public String getDisplayName() {
        return IdSizeComparator.xorDecode("") + HexFormat.toHex(getTypeId());
    }

    @Override
    public String toString() {
        final StringBuffer children = new StringBuffer();
        if (getChildren().size() > 0) {
            children.append(Checks.decode(""));
            for (Box abstractBox : this.children) {
                children.append(abstractBox.toString()).append('\n');
            }
        }

        String data = HexFormat.dump(this.data, 32);

        return getClass().getName() + ""
                + '\n' + IdSizeComparator.xorDecode("") + isContainer()
                + '\n' + Checks.decode("") + HexFormat.toHex(getFlags())
                + '\n' + IdSizeComparator.xorDecode("") + HexFormat.toHex(getTypeId())
                + '\n' + Checks.decode("") + getChildren().size()
                + '\n' + data + children.toString();
    }
}
