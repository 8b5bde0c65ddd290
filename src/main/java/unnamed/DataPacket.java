/*
 * A FixedRecord built either from an id, byte array and int passed to the parent, or from a name
 * and limit with attribute byte 0x01 and flags 0x02, and able to carry an EncodedDataStream
 * reference.
 */
package unnamed;

public class DataPacket extends FixedRecord {
    /**
     * Stays null unless setHolder is called.
     */
    private EncodedDataStream holder = null;

    @Override
    public boolean checkState() {
        return false;
    }

    public DataPacket(int fr_id, byte[] a, int b){
        super(fr_id, a, b);
    }

    public void setHolder(EncodedDataStream a) {
        holder = a;
    }

    @Override
    public boolean isWithinLimit(){
        return super.isWithinLimit();
    }

    @Override
    public void onReset() {

    }

    public DataPacket(String a, int b){
        setName(a);
        setLimit(b);
        setAttributes ((byte)0x01);
        setFlags((byte)0x02);
    }

    public EncodedDataStream getHolder() {
        return holder;
    }
}
