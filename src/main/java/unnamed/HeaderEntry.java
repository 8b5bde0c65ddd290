package unnamed;

/**
 * The {@link HeaderEntry} record holds two <tt>short</tt> values.
 */
public final class HeaderEntry extends AbstractRecord {

    /**
     * The record type id.
     */
    public static final short TYPE_ID = 0x225;
    private short firstValue;
    private short secondValue;

    /**
     * Constructor reading both values from the given reader.
     * @param ds the reader to read from
     */
    public HeaderEntry(final RecordReader ds) {
        // read the short values
        this.firstValue = ds.readShort();
        this.secondValue = ds.readShort();
    }

    /**
     * Empty constructor with no values.
     */
    public HeaderEntry() {
        // no-op
    }

    /**
     * Setter for the first value.
     * @param firstValue first value.
     */
    public void setFirstValue( final short firstValue ) {
        this.firstValue = firstValue;
    }

    /**
     * Getter for the first value.
     * @return first value.
     */
    public short getFirstValue() {
        return this.firstValue;
    }

    public short getSecondValue() {
        return secondValue;
    }

    public void setSecondValue( final short secondValue ) {
        this.secondValue = secondValue;
    }

    @Override
    public void writeTo( DataWriter dw ) {
        dw.writeShort( getFirstValue() );
        dw.writeShort(getSecondValue());
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public Object clone() {
        final HeaderEntry newId = new HeaderEntry();
        newId.firstValue = this.firstValue;
        newId.secondValue = this.secondValue;

        return newId;
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append( ArrayIterator2.decodeString("" ) );

        sb.append( StringLookupB.decode("" ) ).append( Integer.toHexString( this.getFirstValue() ) )
                .append( "\n" );
        sb.append( ArrayIterator2.decodeString("" ) ).append( Integer.toHexString( this
                .getSecondValue() ) ).append( "\n" );

        sb.append( StringLookupB.decode("" ) );
        return sb.toString();
    }

}
