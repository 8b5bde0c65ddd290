/*
 * An image chunk that reads three bytes from its block data as red, green and blue key values and
 * packs them into one 24-bit RGB colour. applyColorKey compares a pixel's low 24 bits with that
 * key. A match returns fully transparent zero, and any other pixel is returned unchanged, so the
 * pixel's top byte plays no part in the test.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TransparentColorChunk
    extends ImageChunk
{
    private final int                 keyRed;
    private final int                 keyGreen;
    private final int                 keyBlue;
    private final int                 transparentColor;

    public TransparentColorChunk(final byte[] blockData) throws ValidationException, IOException
    {
        super(blockData);
        
        ByteArrayInputStream payloadAsInputStream = new ByteArrayInputStream(blockData);

        keyRed = readByte(FieldNames.decode(""), payloadAsInputStream, GammaTable.decodeString(""));
        keyGreen = readByte(FieldNames.decode(""), payloadAsInputStream, GammaTable.decodeString(""));
        keyBlue = readByte(FieldNames.decode(""), payloadAsInputStream, GammaTable.decodeString(""));

        // Masking each value with 0xff keeps only its low byte, so no sign-extended bits leak into
        // the other channels; for example keys 255, 128 and 0 pack to 0xFF8000.
        transparentColor = ((0xff & keyRed) << 16) | ((0xff & keyGreen) << 8) | (((0xff & keyBlue) << 0));
    }
    
    public int applyColorKey(int color, int colorsProcessed) throws ValidationException, IOException
    {
        int rgb = color & 0xffffff;
        if (rgb == transparentColor)
        {
            return 0x00000000;
        }
        return color;
    }
}
