/*
 * Record that carries one short and exposes it as a boolean: it is read from a DataInput and
 * written back as a single short, and it reports a size of 2 bytes to match.
 */
package unnamed;

/**
 * Wrapper for generic records containing a "short" value with taken to be a
 * boolean.
 */
public final class FlagAttribute extends AbstractRecord {
    public static final short TYPE_CODE = 0x002B;
    private short flagValue;

    @Override
    public short getTypeCode() { return TYPE_CODE; }
    @Override public String toString() {
        StringBuffer retValue = new StringBuffer();

        retValue.append( FloatRectangle.decodeString( "" ));
        retValue.append( Label2.decode( "" )).append( isSet() ).append( "\n" );
        retValue.append( FloatRectangle.decodeString( "" ));

        return retValue.toString() ;
    }

    @Override
    public Object clone() {
        FlagAttribute rec = new FlagAttribute();
        rec.flagValue = flagValue;
        return rec;
    }

    public FlagAttribute() {
    }

    public FlagAttribute( DataInput pr ) {
        flagValue = pr.readShort();
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo( DataWriter out ) {
        out.writeShort( flagValue );
    }

    public boolean isSet() {
        // Only exactly 1 counts as set; any other stored value, such as 2 read from input, reports
        // false.
        return flagValue == 1 ? true : false;
    }

    /**
     * Stores only 0 or 1, so a value set here survives a write and re-read unchanged.
     */
    public void setFlag(boolean value) {
        if (value) {
            flagValue = 1;
        } else {
            flagValue = 0;
        }
    }
}
