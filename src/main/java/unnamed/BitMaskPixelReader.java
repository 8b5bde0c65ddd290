/*
 * Reads one pixel at a time through the inherited scrambler and turns it into an opaque ARGB value
 * using three channel masks. The constructor reads the red, green and blue masks as the first
 * three 4-byte values of the given bytes and derives a shift for each. readPixel picks the pixel
 * width from context.tileIndexX. advanceRow skips bytes until the running byte count reaches a
 * multiple of four.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitMaskPixelReader extends ScanlineDecoder {
    private final int redShift;
    private final int greenShift;
    private final int blueShift;
    private final int redMask;
    private final int greenMask;
    private final int blueMask;
    private int bytePosition = 0;

    @Override
    public int readPixel() throws ValidationException, IOException {
        int pixel;
        // Widths of 8, 24, 32 and 16 bits are accepted. Any other width raises ValidationException
        // carrying that width.
        if (context.tileIndexX == 8) {
            pixel = 0xff & this.data[bytePosition + 0];
            bytePosition += 1;

        } else if (context.tileIndexX == 24) {           
            pixel = scrambler.read3Bytes(InverseColorMapIndexColorModel.j(""), this.input, Tag2.decode(""));
            bytePosition += 3;
            
        } else if (context.tileIndexX == 32) {    
            pixel = scrambler.read4Bytes(InverseColorMapIndexColorModel.j(""), this.input, Tag2.decode(""));
            bytePosition += 4;
            
        } else if (context.tileIndexX == 16) {           
            pixel = scrambler.read2Bytes(InverseColorMapIndexColorModel.j(""), this.input, Tag2.decode(""));
            bytePosition += 2;

        } else {
            throw new ValidationException(InverseColorMapIndexColorModel.j("") + context.tileIndexX);   
        }   
        
        int red = pixel & redMask;
        int green = pixel & greenMask;
        int blue = pixel & blueMask;
        
        // A negative shift means the channel sits below bit 7, so it is moved left instead of
        // right.
        red = (redShift >= 0) ? (red >> redShift) : (red << -redShift);
        green = (greenShift >= 0) ? (green >> greenShift) : (green << -greenShift);
        blue = (blueShift >= 0) ? (blue >> blueShift) : (blue << -blueShift);

        // Alpha is fixed at 255, so every pixel comes out fully opaque.
        int a = 255;
        
        return (a<<24) | (red<<16) | (green<<8) | (blue<<0);
    }

    // Shift that moves the top bit of the mask to bit 7
    private int countTrailingOnes(int mask) {
        int trailingZeros = 0;
        int trailingOnes = 0;
        
        while ((1 & mask) == 0) {
            // Clearing bit 31 after the signed shift stops the sign bit from being copied back in,
            // so a mask with its top bit set still ends the loop.
            mask = (mask >> 1) & 0x7fffffff;
            trailingZeros++;
        }
        while ((1 & mask) == 1) {
            mask = (mask >> 1) & 0x7fffffff;
            trailingOnes++;
        }
        
        // Example: mask 0x7C00 has 10 zeros and then 5 ones, giving 10-(8-5)=7, which moves bit 14
        // down to bit 7. Mask 0x1F gives 0-3=-3, a left shift of 3.
        return trailingZeros-(8-trailingOnes);
    }

    @Override
    public void advanceRow() throws ValidationException, IOException {
        // bytePosition is never reset, so the boundary counts from the first pixel read. After
        // three 1-byte pixels, one padding byte is read and dropped.
        while (bytePosition % 4 != 0) {
            scrambler.readByte(Tag2.decode(""), this.input, InverseColorMapIndexColorModel.j(""));
            bytePosition += 1;
        }
    }

    public BitMaskPixelReader(TileParams paramsA, byte[] a, byte[] secretkey) throws ValidationException, IOException {
        super(paramsA, a, secretkey);

        InputStream cryptedInputStream = new ByteArrayInputStream(a);
        
        this.redMask = scrambler.read4Bytes(InverseColorMapIndexColorModel.j(""), cryptedInputStream, Tag2.decode(""));
        this.greenMask = scrambler.read4Bytes(InverseColorMapIndexColorModel.j(""), cryptedInputStream, Tag2.decode(""));
        this.blueMask = scrambler.read4Bytes(InverseColorMapIndexColorModel.j(""), cryptedInputStream, Tag2.decode(""));
        this.redShift = countTrailingOnes(redMask);
        this.greenShift = countTrailingOnes(greenMask);
        this.blueShift = countTrailingOnes(blueMask);
    }
}
