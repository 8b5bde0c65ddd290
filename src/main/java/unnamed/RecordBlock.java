/*
 * Record of type 2128 holding a width, height, depth, flags and a counted list of TwoIntRecord
 * entries. The constructor reads the fields in that order, and write emits them in the same order
 * with the count taken from the array. toString shows the fixed fields and the entry count in hex.
 */
package unnamed;

public final class RecordBlock
  extends AbstractRecord
{
    private byte flags;
    private short width;
    private short height;
    private TwoIntRecord[] entries;
    public static final short TYPE_ID = 2128;
    private byte depth;
    
    public RecordBlock(DataInput input)
    {
        this.width = input.readShort();
        this.height = input.readShort();
        this.depth = input.readByte();
        this.flags = input.readByte();
        // The count is read as a signed short, so a stored value with the high bit set becomes
        // negative and the array allocation throws NegativeArraySizeException.
        int count = input.readShort();
        this.entries = new TwoIntRecord[count];
        for (int j = 0; j < count; j++) {
            this.entries[j] = new TwoIntRecord(input);
        }
    }
    
    @Override
    public int getSize()
    {
        // Eight bytes cover the fixed fields (two shorts, two bytes and the short count), plus
        // four per entry: three entries give 20.
        return 8 + this.entries.length * 4;
    }
    
    @Override
    public short getTypeId()
    {
        return TYPE_ID;
    }
    
    @Override
    public void write(DataWriter out)
    {
        out.writeShort(this.width);
        out.writeShort(this.height);
        out.writeByte(this.depth);
        out.writeByte(this.flags);
        int count = this.entries.length;
        out.writeShort(count);
        for (int j = 0; j < count; j++) {
            this.entries[j].write(out);
        }
    }
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(TextDecoder.decode(""));
        
        buffer.append(PixelizeOp.j("")).append(HexFormat.shortToHex(this.width)).append('\n');
        
        buffer.append(TextDecoder.decode("")).append(HexFormat.shortToHex(this.height)).append('\n');
        
        buffer.append(PixelizeOp.j("")).append(HexFormat.byteToHex((int) this.depth)).append('\n');
        
        buffer.append(TextDecoder.decode("")).append(HexFormat.byteToHex((int) this.flags)).append('\n');
        
        buffer.append(PixelizeOp.j("")).append(HexFormat.shortToHex(this.entries.length)).append('\n');
        
        buffer.append(TextDecoder.decode(""));
        
        return buffer.toString();
    }
}
