/*
 * Fixed-size record of two shorts followed by raw bytes; the constructor reads them in that order
 * and writeTo writes them back in the same order.
 */
package unnamed;

public final class PairRecord2
    extends AbstractRecord
{
    public static final short TYPE_CODE = 0x86A;

    /**
     * readFully fills this preallocated array, which fixes the raw payload at 8 bytes.
     */
    private byte[] data = new byte[8];
    private int first;
    private int second;

    @Override
    public short getTypeCode() { return TYPE_CODE ; }
    @Override
    public String toString() {
        StringBuffer retValue = new StringBuffer() ;

        retValue.append( ClassDumper.decodeText( (Object) "" ));
        retValue.append( TimelapseRenderer.decodeText( "" )).append( HexText.formatInt( first )).append( '\n' );
        retValue.append( ClassDumper.decodeText( (Object) "" )).append( HexText.formatInt(second )).append( '\n' );
        retValue.append( TimelapseRenderer.decodeText( "" )).append( HexText.formatBytes( data )).append( '\n' );
        retValue.append( ClassDumper.decodeText( (Object) "" ));

        return retValue.toString() ;
    }

    public PairRecord2( final RecordInput pr ) {
        first  = pr.readShort();
        second = pr.readShort();
        pr.readFully( data );
    }

    @Override
    public int getSize() {
        // 2 + 2 + 8 bytes, matching what writeTo emits.
        return 12;
    }

    @Override
    public void writeTo( final DataWriter out ) {
        out.writeShort( first );
        out.writeShort( second );
        out.write( data );
    }
}
