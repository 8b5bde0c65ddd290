package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BinaryWriter {


    /**
     * Writes supplied <code>long</code> value into the supplied
     * <code>OutputStream</code>.
     * @param out the output stream to write to.
     * @param value supplied <code>long</code> value to write into output stream.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     */
    public static int writeLong( OutputStream out, long value )
            throws IOException {
        final int nbr = 8;
        byte[] data = new byte[ nbr ];
        ByteReader2.putLong( data, 0, value );
        out.write( data, 0, data.length );
        return nbr;
    }

    /**
     * Writes supplied <code>int</code> value into the supplied
     * <code>OutputStream</code>.
     * @param out the output stream to write to.
     * @param value supplied <code>int</code> value to write into output stream.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     */
    public static int writeInt( OutputStream out, int value )
            throws IOException {
        final int nbr = 4;
        byte[] data = new byte[ nbr ];
        ByteReader2.putInt( data, 0, value );
        out.write( data, 0, data.length );
        return nbr;
    }

    /**
     * Writes supplied unsigned <code>int</code> value into the supplied
     * <code>OutputStream</code>.
     * @param out the output stream to write to.
     * @param value supplied <code>int</code> value to write into output stream.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     * @throws DataException if the supplied value does not fit
     * in 32 bits.
     */
    public static int writeUnsignedInt( OutputStream out, long value )
            throws IOException {
        final long mask = 0xFFFFFFFF00000000L;
        long hi32 = value & mask;
        if ((hi32 != 0) && (hi32 != mask)) {
            throw new DataException(de.schlichtherle.xml.COn.j( "" ) + value + ErrorMessages.decodeString( "" )); //$NON-NLS-1$
        }
        return BinaryWriter.writeInt( out, (int) value );
    }

    /**
     * Writes supplied <code>short</code> value into the supplied
     * <code>OutputStream</code>.
     * @param out the output stream to write to.
     * @param value supplied <code>short</code> value to write into output stream.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     */
    public static int writeShort( OutputStream out, short value )
            throws IOException {
        final int nbr = 2;
        byte[] data = new byte[ nbr ];
        ByteReader2.putShort( data, 0, value );
        out.write( data, 0, data.length );
        return nbr;
    }

    /**
     * Writes an unsigned <code>short</code> value
     * from a supplied <code>int</code> value.
     * @param out the output stream to write to.
     * @param value the unsigned short to write including leading zeros.
     * @throws IOException if and I/O error occurs.
     * @throws DataException if <code>value</code> is outside
     *         the unsigned 16-bit range.
     */
    public static void writeUnsignedShort( OutputStream out, final int value )
            throws IOException {
        final int mask = 0xFFFF0000;
        int hi16 = value & mask;
        if (hi16 != 0) {
            throw new DataException(de.schlichtherle.xml.COn.j( "" ) + value + ErrorMessages.decodeString( "" )); //$NON-NLS-1$
        }
        BinaryWriter.writeShort( out, (short) value );
    }

    /**
     * Writes the supplied entries to the <code>OutputStream</code>:
     * first a <code>short</code> key and an unsigned <code>int</code> offset
     * for each entry, then each entry's size followed by its content.
     * Nothing is written if <code>entries</code> is <code>null</code>.
     * @throws IOException if an I/O error occurs.
     */
    public static void writeEntries( OutputStream out, Child[] entries,
                                int entryCopyBuf )
            throws IOException, WriteException {
        // define entries:
        if (entries == null) {
            return;
        }
        int n = entries.length;
        for (int i = 0; i < n; i++) {
            Child entry = entries[i];
            short elkey = (short) entry.getKey();
            long baseOffset = entry.getOffset();
            BinaryWriter.writeShort( out, elkey );
            BinaryWriter.writeUnsignedInt( out, baseOffset );
        }

        // write entries:
        for (int i = 0; i < n; i++) {
            Child entry = entries[i];
            new ChildWriter( entry ).writeTo( out, entryCopyBuf );
        }
    }

    /**
     * Write a guid.
     * @param out the output stream to write to.
     * @param guid supplied GUID to write.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     */
    public static int writeGuid( OutputStream out, SubBlock guid )
            throws IOException {
        byte[] data = new byte[ 16 ];
        guid.writeTo( data, 0 );
        out.write( data, 0, data.length );
        return data.length;
    }


    /**
     * Write a double.
     * @param out the output stream to write to.
     * @param value supplied double value to write.
     * @return the number of written bytes.
     * @throws IOException if and I/O error occurs.
     */
    public static int writeDouble( OutputStream out, double value )
            throws IOException {
        final int nbr = 8;
        byte[] data = new byte[ nbr ];
        ByteReader2.putDouble( data, 0, value );
        out.write( data, 0, data.length );
        return nbr;
    }

}
