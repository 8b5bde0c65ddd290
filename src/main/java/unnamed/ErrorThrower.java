/*
 * Rejects every int it is given by throwing an ArgumentException that carries that value.
 */
package unnamed;

public class ErrorThrower implements IntVisitor {
    @Override
    public void accept(int value) throws ArgumentException {
        throw new ArgumentException(Integer.valueOf(value));
    }
}
