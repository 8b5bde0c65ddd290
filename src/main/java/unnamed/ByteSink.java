/*
 * Moves bytes in and out as arrays, fills itself from an InputStream, and redeclares toString.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSink {
   void writeBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

   @Override
   String toString();

   void readBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

   void readStream(InputStream stream) throws IOException, InvalidDataException;
}
