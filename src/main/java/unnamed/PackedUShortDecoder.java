/*
 * Decodes samples from a fixed stream offset into the first row of a raster that stores three
 * 16-bit samples per pixel. readRow handles each run of up to 256 columns. It reads either a table
 * of 4-bit widths followed by variable-length signed values, or plain 12-bit values. readBlank
 * sums the coded values separately for even and odd columns, multiplies each by 16 and stores it
 * in the channel that channelMap selects. Each run's raw values are also printed in hexadecimal to
 * standard error.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

import solvazo.FolderProcessor;

public class PackedUShortDecoder extends RasterDecoder
{
  public PackedUShortDecoder() {}
  
  @Override
  public void readBlank(ExtendedImageInputStream imageInputStream, WritableRaster raster, AbstractImageReader reader)
    throws IOException
  {
    DataBufferUShort dbus = (DataBufferUShort)raster.getDataBuffer();
    short[] sData = dbus.getData();
    short[] block = new short[256];
    
    int[] diffs = new int[2];
    int sWidth = raster.getWidth();
    raster.getHeight();
    
    imageInputStream.seek(561664L);
    
    for (int sBlock = 0; sBlock < 1; sBlock++) {
      for (int x = 0; x < sWidth; x += 256) {
        int dOffset = 2 * (sBlock & 0x1) + (x & 0x1);
        int diffIndex = 0;
        diffs[0] = (diffs[1] = 0);
        
        // The last run may be shorter: a width of 600 gives runs of 256, 256 and 88.
        int iMax = Math.min(256, sWidth - x);
        
        boolean fixed = readRow(imageInputStream, block, iMax);
        
        for (int i0 = 0; i0 < iMax; i0++) {
          System.err.print(Integer.toHexString(block[i0] & 0xFFFF) + FolderProcessor.reverseXorText(""));
        }
        System.err.println();
        
        for (int i0 = 0; i0 < iMax; i0++) {
          // In coded mode each value adds to the sum for its column parity, so raw values 5, 3, 2,
          // -1 become 5, 3, 7, 2.
          int val = fixed ? block[i0] : (diffs[diffIndex] += block[i0]);
          
          sData[(sBlock * sWidth + (x + i0)) * 3 + channelMap[dOffset]] = ((short)(val * 16));
          
          diffIndex ^= 0x1;
        }
      }
    }
  }
  
  @Override
  public boolean usesSingleBlock() {
    return true;
  }
  
  /**
   * Returns true when plain values were read and false when coded values were decoded, which tells
   * readBlank whether to accumulate.
   */
  private boolean readRow(ImageInputStream imageInputStream, short[] block, int iMax) throws IOException {
    int[] numBits = new int[768];
    short[] vs = new short[6];
    long pos = imageInputStream.getStreamPosition();
    
    // Rounds the count up to a multiple of 4: 88 stays 88 and 90 becomes 92.
    iMax = iMax + 3 & 0xFFFFFFFC;
    int k = 0;
    while (k < iMax) {
      int b1 = imageInputStream.readByte() & 0xFF;
      int b0 = numBits[k] = b1 & 0xF;
      int hi = b1 >>> 4;
      numBits[(k + 1)] = hi;
      if ((b0 <= 12) && (hi <= 12)) {
        k += 2;
        continue;
      }
      
      // a bit width above 12 means the row holds plain 12-bit values instead of a width table
      imageInputStream.seek(pos);
      for (k = 0; k < iMax; k += 8) {
        vs[0] = imageInputStream.readShort();
        vs[1] = imageInputStream.readShort();
        vs[2] = imageInputStream.readShort();
        vs[3] = imageInputStream.readShort();
        vs[4] = imageInputStream.readShort();
        vs[5] = imageInputStream.readShort();
        
        block[k] = ((short)(vs[0] >>> 12 << 8 | vs[2] >>> 12 << 4 | vs[4] >>> 12));
        block[(k + 1)] = ((short)(vs[1] >>> 12 << 8 | vs[3] >>> 12 << 4 | vs[5] >>> 12));
        
        for (int j = 0; j < 6; j++) {
          block[(k + 2 + j)] = ((short)(vs[j] & 0xFFF));
        }
      }
      
      return true;
    }
    
    long bigBuf = 0L;
    int bufLen = 0;
    
    // When the count is 4 more than a multiple of 8, two bytes are loaded into the bit buffer
    // first, with the first byte in bits 8 to 15.
    if ((iMax & 0x7) == 4) {
      bigBuf = (imageInputStream.readByte() & 0xFF) << 8;
      bigBuf += (long)(imageInputStream.readByte() & 0xFF);
      bufLen = 16;
    }
    for (k = 0; k < iMax; k++) {
      int len = numBits[k];
      if (bufLen < len) {
        // Refills 32 bits when too few remain; shift ^ 8 swaps each byte pair, so every two bytes
        // enter as a big-endian 16-bit word above the bits already held.
        for (int shift = 0; shift < 32; shift += 8) {
          int value = imageInputStream.readByte() & 0xFF;
          bigBuf += (long)value << bufLen + (shift ^ 0x8);
        }
        bufLen += 32;
      }
      // 0xFFFF >>> (16 - len) keeps the low len bits, so len 3 masks with 7 and len 0 yields 0.
      int b0 = (int)(bigBuf & 0xFFFF >>> 16 - len);
      bigBuf >>>= len;
      bufLen -= len;
      // A clear top bit marks a negative value: with len 3, bits 010 (2) become 2 - 7 = -5, while
      // 110 (6) stays 6.
      if ((b0 & 1 << len - 1) == 0) {
        b0 -= (1 << len) - 1;
      }
      block[k] = ((short)b0);
    }
    
    return false;
  }
}
