/*
 * Base for nodes whose asByte always throws IllegalStateException and whose isValid returns true.
 */
package unnamed;

public abstract class NonByteValue extends Node2 {

    @Override
    public final byte asByte() {
        throw new IllegalStateException( AbstractImageDecoder.unscramble("" ) );
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
