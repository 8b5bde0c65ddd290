/*
 * Decodes a raster into the target BufferedImage one row at a time. Each pass decodes a row buffer
 * from the input stream and wraps it in a PixelRow. It then writes every pixel's colour into the
 * image with setRGB.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

// Referenced classes of package unnamed:
//            ImageDecoder3, ProgressListener, GammaTable, ValidationException, 
//            ImageOptions, ScanLine

public class RasterImageDecoder extends ImageDecoder3
{
    public RasterImageDecoder(int twidth, int theight, InputStream isource, BufferedImage iimage, int itype, int ibyte, int iinterlace, Palette calculator, GammaTable gammatable, 
            TransparencyMask progressListener)
    {
        super(twidth, theight, isource, iimage, itype, ibyte, iinterlace, calculator, gammatable, progressListener);
    }

    public void decodeRows()
        throws ValidationException, IOException
    {
        // Row size in bits; for example, bitDepth 4 and width 10 give 40 bits before bytesForBits
        // converts them to bytes.
        int bitsperrow = bitDepth * width;
        int bytesperrow = bytesForBits(bitsperrow);
        byte prevbuf[] = null;
        // The loop runs channels times and uses its counter as the image row index.
        for(int row = 0; row < channels; row++)
        {
            byte currentbuf[] = decodeFrom(input, bytesperrow, prevbuf, rowBytes);
            // Each decoded buffer is kept for the next pass, so the first row is decoded with a
            // null previous buffer.
            prevbuf = currentbuf;
            PixelRow scanline = new PixelRow(currentbuf, bitDepth, interlaceMethod);
            for(int col = 0; col < width; col++)
            {
                int rgb = readPixel(scanline, col);
                image.setRGB(col, row, rgb);
            }

        }

    }
}
