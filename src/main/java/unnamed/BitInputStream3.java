/*
 * Wraps an input stream and returns values of up to 32 bits, most significant bit first, across
 * byte boundaries. Bits left over from a partly used byte stay in curbyte, with their count in
 * bits. readBits uses those leftover bits before it pulls new bytes. read refuses to run until
 * alignToByte drops them. Each byte that readBits fetches is counted in bytesRead and written to
 * standard output as decimal, hex and binary text.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an input stream bit by bit, most significant bit first.
 */


public class BitInputStream3 extends InputStream implements BitReader2{
    private final InputStream in;

    private int curbyte=0;

    /**
     * Number of low-order bits of curbyte that are still unread; after readBits it is always
     * between 0 and 7.
     */
    private int bits=0;
	private long bytesRead=0;
    public BitInputStream3 ( InputStream in ) {
        this.in = in;
    }

    private int curbyte(){
    	return this.curbyte;
    }
    private void curbyte(int b){
    	this.curbyte=b;
    }
    private InputStream in(){
    	return this.in;
    }

    private int bits(){
    	return this.bits;
    }
    private void bits(int b){
    	this.bits=b;
    }
    @Override
    public int read ( ) throws IOException
    {
        // Byte reads are only allowed on a byte boundary, so any leftover bits from readBits make
        // this throw.
        if(bits()>0)
            throw new IOException( com.drew.metadata.xmp.Con.j("") );
        return in.read ( );
    }

    /**
     * Discards the leftover bits, so the next read or readBits starts at a fresh byte from the
     * stream.
     */
    public void alignToByte()
    {
        bits=0;
    }

	/**
	 * Counts only the bytes fetched by readBits; read() does not add to it.
	 */
	public long getBytesRead() {
		return bytesRead;
	}
	/**
	 * readBits() : Function for reading NBITS number of bits
	 */
    public final int readBits(final int nbits) throws IOException {
        int res=0;
        int rbits=nbits;
        int bitmask=0;

        // A request for more than 32 bits cannot fit in the int result, so it goes straight to the
        // exception.
        if(nbits<=32){
            if(bits()>0){
                // Example: curbyte 0xB6 with bits 3 leaves 110. readBits(5) takes 6 here and rbits
                // drops to 2. The tail below then reads 0xC5, keeps bits 6 and adds (0xC5>>6)&3 =
                // 3, giving 6<<2|3 = 27.
                if(nbits>=bits()){
                    bitmask=(1<<bits())-1;
                    res=curbyte()&bitmask;
                    rbits-=bits();
                    bits(0);
                }else{
                    int tmpindex=(1<<nbits)-1;
                    bits(bits()-rbits);
                    int tmpVal=curbyte()>>bits();
                    res=tmpVal&tmpindex;
                    rbits-=nbits;
                }
            }

            // Whole bytes shift in eight bits at a time. A negative value from the stream marks
            // its end and raises IOException.
            while(rbits>=8){
                curbyte(in().read());

                if(curbyte()<0)
                    throw new IOException( DocumentWriter.decodeString("") );

                System.out.println(com.drew.metadata.xmp.Con.j("")
                		+curbyte()
                		+DocumentWriter.decodeString("")
                		+Integer.toHexString(curbyte())+com.drew.metadata.xmp.Con.j("")
                		+Integer.toBinaryString(curbyte())+DocumentWriter.decodeString(""));
				bytesRead++;
                res<<=8;
                res|=(0xff&curbyte());
                rbits-=8;
            }

            // For the final partial byte, take its top rbits bits and keep the other 8-rbits bits
            // as leftovers for the next call.
            if(rbits>0){

                curbyte(in().read());

                if(curbyte()<0)
                    throw new IOException( com.drew.metadata.xmp.Con.j("") );
                System.out.println(DocumentWriter.decodeString("")+curbyte()+com.drew.metadata.xmp.Con.j("")
                		+Integer.toHexString(curbyte())+DocumentWriter.decodeString("")+
                		Integer.toBinaryString(curbyte())+com.drew.metadata.xmp.Con.j(""));
				bytesRead++;
                bits(8-rbits);
                bitmask=(1<<rbits)-1;
                int tmpIndex=(curbyte()>>bits())&bitmask;
                res<<=rbits;
                res|=tmpIndex;
            }

        } else {
            throw new IOException( DocumentWriter.decodeString("") );
        }

        return res;

    }

}
