/*
 * Record of type 237 made of a header, three ints and a trailing list of ints. The constructor
 * reads these from the input in that order, and write emits them in the same order. getSize
 * reports the matching byte count, and toString renders each number in hex between decoded labels.
 */
package unnamed;

public final class IndexRecord
  extends AbstractRecord
{
    private int count;
    private int offset;
    private RecordHeader header;
    private int limit;
    private int[] values;
    public static final short TYPE_ID = 237;
    
    @Override
    public void write(DataWriter out)
    {
        // The header must come first, matching the order in which the constructor reads.
        this.header.write(out);
        
        out.writeInt(this.offset);
        
        out.writeInt(this.count);
        
        out.writeInt(this.limit);
        for (int i = 0; i < this.values.length; i++) {
            out.writeInt(this.values[i]);
        }
    }
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(Utf8Transcoder.reverseXorString(""));
        
        buffer.append(StringDecoder.decode("")).append(this.header.toString()).append(Utf8Transcoder.reverseXorString(""));
        
        buffer.append(StringDecoder.decode("")).append(HexFormat.intToHex(this.offset)).append('\n');
        
        buffer.append(Utf8Transcoder.reverseXorString("")).append(HexFormat.intToHex(this.count)).append('\n');
        
        buffer.append(StringDecoder.decode("")).append(HexFormat.intToHex(this.limit)).append('\n');
        
        buffer.append(Utf8Transcoder.reverseXorString(""));
        for (int i = 0; i < this.values.length; i++)
        {
            if (i > 0) {
                buffer.append(StringDecoder.decode(""));
            }
            buffer.append(HexFormat.intToHex(this.values[i]));
        }
        buffer.append(Utf8Transcoder.reverseXorString(""));
        
        buffer.append(StringDecoder.decode(""));
        
        return buffer.toString();
    }
    
    @Override
    public Object clone()
    {
        // Returns this same instance rather than a new object, so the result shares all state with
        // the original.
        return this;
    }
    
    @Override
    public int getSize()
    {
        // Twenty bytes of fixed part, of which the three int fields take 12, plus four per value:
        // five values give 40.
        return 20 + this.values.length * 4;
    }
    
    @Override
    public short getTypeId()
    {
        return TYPE_ID;
    }
    
    public IndexRecord(DataInput input)
    {
        this.header = new RecordHeader(input);
        
        this.offset = input.readInt();
        
        this.count = input.readInt();
        
        this.limit = input.readInt();
        
        // The rest of the record is a list of four-byte values
        int valueCount = input.available() / 4;
        // Integer division drops any remainder: 18 bytes available give four values and leave 2
        // bytes unread.
        int[] readValues = new int[valueCount];
        for (int j = 0; j < valueCount; j++) {
            readValues[j] = input.readInt();
        }
        this.values = readValues;
    }
}
