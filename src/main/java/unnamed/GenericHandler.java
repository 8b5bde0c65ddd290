/*
 * Adds nothing to TiffDirectory and inherits all of its state and behaviour unchanged.
 */
package unnamed;

public class GenericHandler extends TiffDirectory {
}
