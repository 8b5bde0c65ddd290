/*
 * Text record with type code 0x15 that gets its text storage and reading from TextRecord; clone
 * copies it by building a new record from getText, and toString wraps that text in labels.
 */
package unnamed;

public final class StringRecord
    extends TextRecord
{
    public static final short TYPE_CODE = 0x15;

    @Override
    public String toString() {
        StringBuffer retValue = new StringBuffer() ;

        retValue.append( StreamPumper2.unscramble( "" ));

        retValue.append(( StringCodec.decode(( Object ) "" ))).append( getText() ).append( "\n" );


        retValue.append( StreamPumper2.unscramble( "" ));

        return retValue.toString() ;
    }

    public StringRecord( final RecordInput pr ) {
        super( pr );
    }

    @Override
    public Object clone() {
        return new StringRecord( getText() );
    }

    @Override
    public short getTypeCode() { return TYPE_CODE ; }

    public StringRecord( final String str ) {
        super( str );
    }
}
