/*
 * Adds index, stride and validity calculations and visitor remapping to Grid2.
 */
package unnamed;

public interface GridOperations extends Grid2 {
	int computeIndex(int index, int colIndex, int extra);
	GridVisitor remap(int count, GridVisitor callback);
	boolean isValid(int offset, int extra);
	int computeStride(int offset, int direction, int axis);
}
