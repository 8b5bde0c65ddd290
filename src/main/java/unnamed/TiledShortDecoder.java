/*
 * Decodes tiled 16-bit data into a three-shorts-per-pixel raster. For each tile, in row-major
 * order, it seeks to that tile's offset, reads its markers, and decodes rows of samples. Each
 * sample goes into one channel only, which is chosen by the pixel's row and column parity through
 * channelMap. A lookup table can remap sample values, and progress is reported after each tile.
 * The stream is switched to big-endian byte order for the decode, and the caller's order is put
 * back when the decode finishes normally.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

/** Decodes tiled 16-bit samples into an interleaved three-channel raster. */
public class TiledShortDecoder extends RasterDecoder {
   private static final LoggerWrapper log = LoggerWrapper.getLogger("");

   private static final int BUFFER_SIZE = 128 * 1024;

   @Override
   public void readBlank(ExtendedImageInputStream in, WritableRaster raster, AbstractImageReader parent) throws IOException {
      log.debug(LogText.decode(""), rowStep, sampleSize); //NOI18N
      log.debug(DateUtil.j(""), channelCount, subsample); //NOI18N

      ByteOrder og = in.getByteOrder();
      in.setByteOrder(ByteOrder.BIG_ENDIAN);

      DataBufferUShort dbuf = (DataBufferUShort) raster.getDataBuffer();
      short[] data = dbuf.getData();
      int w = raster.getWidth();
      int h = raster.getHeight();
      // Each raster row holds 3 shorts per pixel, so the stride is 3 * width.
      int chnk = 3 * w;
      int seq = 0;
      int c, pos;

      LosslessJpegReader ci = new LosslessJpegReader();
      in.setRange(-1, 0);
      in.setStrict(true);
      for (int y = 0; y < subsample; y++) {
         for (int x = 0; x < channelCount; x++) {
            // colorMap gives each tile's start offset, indexed by seq, which counts tiles across
            // each tile row and then down.
            in.seek(colorMap[seq]);
            ci.readMarkers((ImageInputStream) in);
            for (int wy = 0; wy < sampleSize; wy++) {
               short[] mac = ci.decodeSamples(in);
               c = y * sampleSize + wy;
               // Rows of the last tile that fall below the raster height are dropped; the same
               // happens to columns past the width.
               if (c >= h) break;

               for (int wx = 0; wx < rowStep; wx++) {
                  pos = x * rowStep + wx;
                  if (pos >= w) break;
                  short order = mac[wx];
                  // The & 0xffff mask treats the sample as unsigned, so a value such as 0x8000
                  // indexes at 32768 rather than a negative position.
                  if (lookupTable != null)
                     order = (short) lookupTable[order & 0xffff];
                  // Selects a 2x2 position from 0 to 3. For example, row 3 and column 4 give 1*2+0
                  // = 2, and with a width of 10 the value goes to data[90 + 12 + channelMap[2]].
                  int out = (c % 2) * 2 + (pos % 2);
                  data[c * chnk + 3 * pos + channelMap[out]] = order;
               }
            }
            seq++;
            // Reports percent complete, counting finished tiles out of subsample * channelCount.
            parent.processImageProgress(100f * seq / (subsample * channelCount));
         }
      }
      in.setByteOrder(og);
   }

   @Override
   public boolean usesSingleBlock() {
      // True only when pass equals MODE_SINGLE.
      return pass == MODE_SINGLE;
   }
}
