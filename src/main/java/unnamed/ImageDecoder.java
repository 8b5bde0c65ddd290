/*
 * Decodes a strip-organised image: a table with one entry per strip per plane is read first, then
 * each strip's bytes are read, PackBits-decoded and unpacked into rows of integer samples, which
 * the inherited filler renders into the BufferedImage.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageDecoder extends ImageDecoderBase {

  public ImageDecoder(final PixelFiller buffer) {
    super(buffer);
  }

  /**
   * Reads the strips of an image from the input, decodes them and fills the image with them.
   */
  public void decodeImage(final InputStream input,final BufferedImage image,final DebugDump co,final ByteOrderedReader reader)
      throws ValidationException,
             IOException {
    final Dimensions2 ld = co.source;

    int   hs = ld.rowsPerStrip;
    int   vs = ld.stripCount * ld.planeCount;
    int[] v1 = new int[vs];

    // Each table entry is later passed to readBytes for the matching strip.
    for (int j = 0;j < v1.length;j++) {
      v1[j] = reader.readFrom(StringCipher.decode("") + j
                                   + ParseException2.xorDecode((Object) ""),input,StringCipher.decode(""));
    }

    reader.setDebug(false);

    int   width   = ld.width;
    int   numPix  = width;
    int   spp     = filler.getBandCount();
    int[][][] data    = new int[spp][ld.stripCount][];

    for (int p = 0;p < spp;p++) {

      for (int strip = 0;strip < ld.stripCount;strip++) {
        // Band p, strip s maps to table index p * stripCount + s, so with 3 strips band 1, strip 2
        // reads entry 5; the band count must not exceed planeCount.
        int stripOffset = p * ld.stripCount + strip;
        byte[] vs2 = reader.readBytes(ParseException2.xorDecode((Object) ""),v1[stripOffset],input,StringCipher.decode(""));
             vs2 = new PackBitsCodec().decode(vs2,hs);
        InputStream input2 = new ByteArrayInputStream(vs2);
        BitReader bits2 = new BitReader(input2,77);
        BitInputStream bits = new BitInputStream(bits2,8);
        int[] v2 = bits.readBits(hs,numPix);
              
        data[p][strip] = v2;
      }
    }

    filler.render(data,image,co);
  }
}
