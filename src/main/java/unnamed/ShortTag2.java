/*
 * A record with type code 0x1045 that carries one short, read from a DataInput and written back
 * with writeShort. getSizeCode reports 2, matching those two bytes. toString shows the value in
 * hex and decimal between decoded labels, and clone copies the value into a new instance.
 */
package unnamed;

public final class ShortTag2 extends AbstractRecord
{

    /** Type code of this record */
    public static final short TAG_ID = 0x1045;


    private short value;

    @Override
    public void writeTo(DataWriter writer)
    {
        writer.writeShort(value);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(Strings.decode(""));
        sb.append(AbstractImageFilter.decode(""))
                .append(Strings.decode(""))
                .append(HexFormat.toHex(getValue()))
                .append(AbstractImageFilter.decode(""))
                .append(getValue())
                .append(Strings.decode(""));
        sb.append(System.getProperty(AbstractImageFilter.decode("")));
        sb.append(Strings.decode(""));
        return sb.toString();
    }

    @Override
    public short getTypeCode()
    {
        return TAG_ID;
    }

    public short getValue()
    {
        return value;
    }

    public void setValue(short value)
    {
        this.value = value;
    }

    public ShortTag2() {}

    public ShortTag2(DataInput reader)
    {
        this.value = reader.readShort();
    }

    @Override
    public Object clone()
    {
        ShortTag2 clone = new ShortTag2();
        clone.value = value;
        return clone;
    }

    @Override
    public int getSizeCode()
    {
        return 2;
    }
}
