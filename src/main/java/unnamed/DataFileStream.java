/*
 * Adds big-endian readers and writers for shorts, ints, longs, floats and doubles to a buffered
 * random-access file, each built byte by byte from the inherited read and write calls. Every
 * multi-byte value goes most significant byte first, so a value written here reads back through
 * the matching reader. The readers rely on Java evaluating operands left to right, so the first
 * read call in each expression supplies the highest byte.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

import jj2000.j2k.io.BufferedRandomAccessFile;
import jj2000.j2k.io.EndianType;
import jj2000.j2k.io.RandomAccessIO;

public class DataFileStream extends BufferedRandomAccessFile implements RandomAccessIO, EndianType
{
    /**
     * The first byte is cast to long before shifting because an int shift by 56 uses only the low
     * five bits of the count (56 & 31 = 24). For bytes 00 00 00 00 00 00 01 00 the result is 256.
     */
    public final long readLong() throws IOException, EOFException {
        return (long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | this.read();
    }
    
    public final void writeInt(final int i) throws IOException {
        this.write(i >>> 24);
        this.write(i >>> 16);
        this.write(i >>> 8);
        this.write(i);
    }
    
    /**
     * Only the low 16 bits of i matter: for i = 258 the calls pass 1 and 258, whose low bytes are
     * 0x01 and 0x02.
     */
    public final void writeShort(final int i) throws IOException {
        this.write(i >>> 8);
        this.write(i);
    }
    
    public DataFileStream(final File file, final String s) throws IOException {
        super(file, s);
        this.byteOrdering = 0;
    }
    
    public DataFileStream(final String s, final String s2) throws IOException {
        super(s, s2);
        this.byteOrdering = 0;
    }
    
    public final int readInt() throws IOException, EOFException {
        return this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read();
    }
    
    /**
     * floatToIntBits maps every NaN to one canonical bit pattern; 1.0f goes out as 0x3F 0x80 0x00
     * 0x00.
     */
    public final void writeFloat(final float f) throws IOException {
        final int floatToIntBits = Float.floatToIntBits(f);
        this.write(floatToIntBits >>> 24);
        this.write(floatToIntBits >>> 16);
        this.write(floatToIntBits >>> 8);
        this.write(floatToIntBits);
    }
    
    /**
     * Yields 0 to 65535; bytes 0x01, 0x02 give 258.
     */
    public final int readUnsignedShort() throws IOException, EOFException {
        return this.read() << 8 | this.read();
    }
    
    public DataFileStream(final File file, final String s, final int n) throws IOException {
        super(file, s, n);
        this.byteOrdering = 0;
    }
    
    /**
     * Widening the first byte to long keeps a high byte of 0xFF positive (4278190080 rather than a
     * negative int); the other shifts stay inside int range.
     */
    public final long readUnsignedInt() throws IOException, EOFException {
        return (long)this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read();
    }
    
    public String toString() {
        // Appends the text from ConstantLookupA.decode to the superclass description.
        return new StringBuffer().append(super.toString()).append(ConstantLookupA.decode("")).toString();
    }
    
    public DataFileStream(final String s, final String s2, final int n) throws IOException {
        super(s, s2, n);
        this.byteOrdering = 0;
    }
    
    public final double readDouble() throws IOException, EOFException {
        return Double.longBitsToDouble((long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | this.read());
    }
    
    public final float readFloat() throws EOFException, IOException {
        return Float.intBitsToFloat(this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read());
    }
    
    public final void writeDouble(final double d) throws IOException {
        final long doubleToLongBits = Double.doubleToLongBits(d);
        this.write((int)(doubleToLongBits >>> 56));
        this.write((int)(doubleToLongBits >>> 48));
        this.write((int)(doubleToLongBits >>> 40));
        this.write((int)(doubleToLongBits >>> 32));
        this.write((int)(doubleToLongBits >>> 24));
        this.write((int)(doubleToLongBits >>> 16));
        this.write((int)(doubleToLongBits >>> 8));
        this.write((int)doubleToLongBits);
    }
    
    public final void writeLong(final long l) throws IOException {
        this.write((int)(l >>> 56));
        this.write((int)(l >>> 48));
        this.write((int)(l >>> 40));
        this.write((int)(l >>> 32));
        this.write((int)(l >>> 24));
        this.write((int)(l >>> 16));
        this.write((int)(l >>> 8));
        this.write((int)l);
    }
    
    /**
     * The short cast turns bit 15 into the sign, so bytes 0xFF, 0xFE give -2 where
     * readUnsignedShort gives 65534.
     */
    public final short readShort() throws IOException, EOFException {
        return (short)(this.read() << 8 | this.read());
    }
}
