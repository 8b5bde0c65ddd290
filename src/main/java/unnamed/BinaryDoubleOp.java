/*
 * Combines two double operands into a single double result.
 */
package unnamed;

public interface BinaryDoubleOp {
    double apply(double left, double right);
}
