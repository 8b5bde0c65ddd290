/*
 * Declares one operation: derive a ScoredItem from an original, possibly throwing ArithmeticError.
 */
package unnamed;

public interface Mutator {

    ScoredItem mutate(ScoredItem original)
        throws ArithmeticError;

}
