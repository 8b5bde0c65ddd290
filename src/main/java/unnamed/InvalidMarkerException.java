/*
 * Unchecked exception whose message gives the marker in upper-case hex (0xd9 shows as D9) and the
 * position where it was met.
 */
package unnamed;

public final class InvalidMarkerException extends RuntimeException {
   public InvalidMarkerException(int marker, int position) {
      super(XmlMetadataUtil.decode("") + Integer.toHexString(marker).toUpperCase() + Messages2.decode("") + position + XmlMetadataUtil.decode(""));
   }
}
