/*
 * Parses a fixed-layout binary header from a stream. It checks a leading signature against two
 * accepted values, then reads version, flag, resolution, height and grid-size fields in sequence.
 * Finally it skips a block whose size comes from the grid. The byte-array constructor wraps the
 * array in a stream and uses the array's length as the end offset.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryImageHeader
  extends TagDescriptor
  implements MarkerConstants
{
  public final int height;
  public final int majorVersion;
  public final int flags;
  public final int rows;
  public final int minorVersion;
  public final int columns;
  public final int xResolution;
  public final int cellCount;
  
  public BinaryImageHeader(int startOffset, byte[] data)
    throws ValidationException, IOException
  {
    this(startOffset, data.length, new ByteArrayInputStream(data));
  }
  
  public BinaryImageHeader(int startOffset, int endOffset, InputStream reader)
    throws ValidationException, IOException
  {
    super(startOffset, endOffset);
    byte[] identification = readBytes(reader, SIGNATURE.length);
    // Either accepted signature lets parsing continue, and any other prefix fails with
    // ValidationException before any field is read.
    if ((!matchesSignature(identification, SIGNATURE)) && (!matchesSignature(identification, ALTERNATE_SIGNATURE))) {
      throw new ValidationException(ProcessingTask.decodeText(""));
    }
    // Fields are read in stream order, so these assignments must follow the byte layout:
    // reordering them would shift every later field.
    this.majorVersion = readByte(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.minorVersion = readByte(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.flags = readByte(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.xResolution = read2Bytes(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.height = read2Bytes(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.columns = readByte(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    this.rows = readByte(StringLookupD.decode(""), reader, ProcessingTask.decodeText(""));
    // For example, 4 columns and 3 rows give 12 cells, so 12 bytes are skipped and the stream is
    // left after that block. Zero in either field skips nothing.
    this.cellCount = (this.columns * this.rows);
    if (this.cellCount > 0) {
      skipBytes(reader, this.cellCount, StringLookupD.decode(""));
    }
    if (isVerbose()) {
      System.out.println("");
    }
  }
  
  public String getTagName()
  {
    return ProcessingTask.decodeText("") + getDescription() + StringLookupD.decode("");
  }
}
