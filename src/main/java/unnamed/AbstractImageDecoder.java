/*
 * Base for decoders that fill a BufferedImage from a byte array. It holds a key table, the raw
 * data with a stream over it, and a ByteOrderedReader built with a fixed argument. Subclasses
 * implement decode and can turn key-table entries into opaque ARGB colours through colorAt.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class AbstractImageDecoder {
   public abstract void decode(BufferedImage image) throws ValidationException, IOException;

   /**
    * Entry i uses four key bytes starting at 4*i: the first becomes the lowest (blue) byte, the
    * third the red byte, the fourth is ignored and alpha is forced to 255. For example, i = 2
    * reads keyBytes[8], [9] and [10], and an index past the table throws
    * ArrayIndexOutOfBoundsException.
    */
   public int colorAt(int i) {
      i = 4 * i;
      int c0 = 255 & this.keyBytes[i + 0];
      int c1 = 255 & this.keyBytes[i + 1];
      int c2 = 255 & this.keyBytes[i + 2];
      int rgb = (255 << 24) | (c2 << 16) | (c1 << 8) | (c0 << 0);
      return rgb;
   }

   public final TileParams context;
   public final byte[] keyBytes;
   public final byte[] data;
   public final ByteOrderedReader scrambler;
   public final ByteArrayInputStream input;

   public AbstractImageDecoder(final TileParams context, final byte[] keyBytes, final byte[] data) {
      super();
      this.context = context;
      this.keyBytes = keyBytes;
      this.data = data;
      this.scrambler = new ByteOrderedReader(73);
      // The stream reads the same data array starting at byte 0, and its position moves
      // independently of any other read of data.
      this.input = new ByteArrayInputStream(data);
   }

   // Walks the string from the end, XOR-ing characters with two alternating keys.
   public static String unscramble(Object value) {
      final String str;
      final char[] out = new char[(str = (String) value).length()];
      int pos, next;
      for (pos = (next = (out.length - 1)); pos >= 0; pos = next) {
         char ch = str.charAt(next);
         next--;
         out[pos] = (char) (ch ^ (4 << 4 ^ 1));
         // With an odd length the last character handled sits at index 0 and takes only the first
         // key, so the loop stops here instead of reading index -1.
         if (next < 0) {
            break;
         }
         final char ch2 = str.charAt(next);
         next--;
         out[pos - 1] = (char) (ch2 ^ ((3 ^ 5) << 3 ^ 2));
      }
      return new String(out);
   }
}
