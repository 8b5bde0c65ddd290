/*
 * Walks the segments of a JPEG stream in order and hands each one to a SegmentVisitor. After the
 * leading bytes are checked against START_BYTES, each loop reads a two-byte marker, then for most
 * markers a two-byte length and the content that length covers, and passes all of them to
 * visitSegment. The walk ends when the visitor returns false or at a marker without a length
 * field, where the rest of the stream may go to visitImageData.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class JpegSegmentReader extends ByteOrderedReader implements MarkerConstants {
  public JpegSegmentReader() {
    // This stored value is what readSegments passes to toUInt16 when decoding markers and lengths.
    this.setByteOrder(77);
  }

  public void read(ByteSource source) throws ValidationException, IOException,
      WrappedException {
    // read fixes the visitor to a TagLogger over this reader.
    SegmentVisitor visitor = new TagLogger(this);
    this.readSegments(
        source,
        visitor);
  }

  public void readSegments(ByteSource source, SegmentVisitor visitor)
      throws ValidationException,
          IOException {
    InputStream inputStream = null;

    try {
      inputStream = source.openStream();
      verifyBytes(
          inputStream,
          START_BYTES, CloseTag.get(""));

      // Despite its name, this holds the byte order used for every two-byte decode below.
      int segmentCount = this.getByteOrder();
      int mask;
      for (mask = 0; true; ++mask) {
        byte[] segmentIdentifier =
            readBytes(
                ColorPaletteLookup.get(""),
                2, inputStream, CloseTag.get(""));
        int segmentType =
            toUInt16(
                ColorPaletteLookup.get(""),
                segmentIdentifier,
                segmentCount);
        // image data and end markers carry no length field
        if (segmentType == 65497 || segmentType == 65498) {
          // A visitor that does not want image data ends the walk without reading further.
          if (!visitor.wantsImageData()) {
            return;
          }

          byte[] segmentBytes = readRemainingBytes(inputStream);
          visitor.visitImageData(
              segmentType,
              segmentIdentifier,
              segmentBytes);
          return;
        }

        byte[] segmentLengthBytes =
            readBytes(
                CloseTag.get(""),
                2,
                inputStream,
                ColorPaletteLookup.get(""));
        int segmentLength =
            toUInt16(
                CloseTag.get(""),
                segmentLengthBytes,
                segmentCount);
        // The length counts its own two bytes, so a length of 16 is followed by 14 content bytes.
        byte[] segmentContentBytes =
            readBytes(
                ColorPaletteLookup.get(""),
                segmentLength - 2,
                inputStream, CloseTag.get(""));
        if (!visitor.visitSegment(
            segmentType,
            segmentIdentifier,
            segmentLength,
            segmentLengthBytes,
            segmentContentBytes)) {
          break;
        }
      }

      return;
    } finally {
      try {
        // Close failures are only logged; if openStream failed, inputStream is still null, and the
        // exception from this call is caught and logged the same way.
        inputStream.close();
      } catch (Exception e) {
        Logger2.log(e);
      }

    }
  }

  /**
   * Maps marker codes to display names taken from lookups; any code without a case returns an
   * empty string.
   */
  public static String getMarkerName(int marker) {
    switch (marker) {
      case 65472:
        return CloseTag.get("");
      case 65473:
        return ColorPaletteLookup.get("");
      case 65474:
        return CloseTag.get("");
      case 65475:
        return ColorPaletteLookup.get("");
      case 65476:
        return CloseTag.get("");
      case 65477:
        return ColorPaletteLookup.get("");
      case 65478:
        return CloseTag.get("");
      case 65479:
        return ColorPaletteLookup.get("");
      case 65480:
        return CloseTag.get("");
      case 65481:
        return ColorPaletteLookup.get("");
      case 65482:
        return CloseTag.get("");
      case 65483:
        return ColorPaletteLookup.get("");
      case 65484:
        return CloseTag.get("");
      case 65485:
        return ColorPaletteLookup.get("");
      case 65486:
        return CloseTag.get("");
      case 65487:
        return ColorPaletteLookup.get("");
      case 65498:
        return ColorPaletteLookup.get("");
      case 65504:
        return ColorPaletteLookup.get("");
      case 65505:
        return CloseTag.get("");
      case 65506:
        return ColorPaletteLookup.get("");
      case 65517:
        return CloseTag.get("");
      case 65518:
        return ColorPaletteLookup.get("");
      case 65519:
        return CloseTag.get("");
      default:
        return "";
    }
  }
}
