/*
 * Subclass of TiffDirectory that declares no members and changes nothing it inherits.
 */
package unnamed;

public class BaseMarkerSubtype extends TiffDirectory {
}
