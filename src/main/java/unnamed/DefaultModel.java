/*
 * A TiffDirectory subclass that adds no fields or behavior.
 */
package unnamed;

public class DefaultModel extends TiffDirectory {
    
}
