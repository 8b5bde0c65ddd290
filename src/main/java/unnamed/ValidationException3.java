/*
 * An exception whose only constructor passes its string to WrappedException.
 */
package unnamed;

public class ValidationException3 extends WrappedException {
    
    public ValidationException3(final String transactionType) {
        super(transactionType);
    }
}
