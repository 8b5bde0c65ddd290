/*
 * Wraps encoded Node2 marker bytes together with the length of their header part, and converts
 * between marker arrays and bytes. fromMarkers serializes markers, and parseMarkers reads them
 * back through an ArrayBitDecoder. read builds a block directly from a BitDecoder. writeTo writes
 * the header length as a short before the bytes, which is why getLength adds 2, while writeHeader
 * and writeBody split the bytes at headerLength.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds encoded token bytes together with the length of their header part.
 */
public class DataBlock3 
{
    /**
     * The encoded bytes; the first headerLength of them form the header part.
     */
    private final byte[] data;
    
    /**
     * Shared instance that fromMarkers returns for a null or empty marker array.
     */
    private static final DataBlock3 EMPTY = new DataBlock3(new byte[0], 0);
    
    /**
     * Length of the header part at the start of data.
     */
    private final int headerLength;
    
    public DataBlock3 asBlock() {
        return this;
    }
    
    public boolean contentEquals(DataBlock3 block) {
        // Compares only the bytes and ignores headerLength, so blocks with equal bytes but
        // different header lengths count as equal.
        return Arrays.equals(this.data, block.data);
    }
    
    public void writeTo(DataWriter out) {
        out.writeShort(headerLength);
        out.write(data);
    }
    
    public static Node2[] toMarkers(DataBlock3 block) {
        // A null block gives null markers instead of throwing.
        return block ==null ? null : block.parseMarkers();
    }
    
    
    public int getLength() {
        return 2 + data.length;
    }
    
    private  DataBlock3(byte[] data, int headerLen) {
        this.data = data;    
        this.headerLength = headerLen;
    }
    
    public static DataBlock3 fromMarkers(Node2[] m)  {

        if (m == null || m.length < 1) {
            return DataBlock3.EMPTY;
        }
        
        final int length = Node2.getEncodedSize(m);
        final byte data[]= new byte[length];
        Node2.serialize(m, data, 0);
        final int headerLength = Node2.getHeaderSize(m);    
        return new DataBlock3(data, headerLength);

    }
    
    public static DataBlock3 read(int hLength, BitDecoder in) {
        // Reads exactly hLength bytes, so the whole block is header and writeBody writes nothing.
        return read(hLength, in, hLength);
    }
    
    /**
     * Reads two 16-bit values from a five byte block whose first byte is 1 or 2.
     */
    public CellPosition getPosition() {
        byte[] bytes = data;
        // Any length other than 5, or a first byte other than 1 or 2, gives null. The two values
        // are read as unsigned shorts at offsets 1 and 3, so each lies between 0 and 65535.
        if (bytes.length != 5) {
            return null;
        }
        switch (bytes[0]) {
            case 1:
            case 2:
                {
                    int first = ByteReader2.readShort(bytes, 1) & 0xFFFF;
                    int second = ByteReader2.readShort(bytes, 3) & 0xFFFF;
                    return new CellPosition(first, second);
                }
            default:
                return null;
        }
    }

    
    public void writeHeader(DataWriter out) {
        out.write(data, 0, headerLength);
    }
    
    public static DataBlock3 read(int headerLength, BitDecoder in, int dataLength) 
    {
        byte[] data = new byte[dataLength];
        in.readFully(data);
        return new DataBlock3(data, headerLength);
    }
    
    public void writeBody(DataWriter out) 
    {
        // The body is every byte after the header, so headerLength must not exceed data.length.
        int bodyLength = data.length-headerLength;
        out.write(data, headerLength, bodyLength);
    }
    
    public int getOffset() {
        return headerLength;
    }
    
    public Node2[] parseMarkers() {

        
        final BitDecoder markerReader = new ArrayBitDecoder(data);
        Node2[] markers  = Node2.read(headerLength, markerReader);
        return markers;
    }
}
