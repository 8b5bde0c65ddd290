/*
 * Builds a Vector of length values: 0, then PrefixA.evaluate plus 1 over evenly spaced points.
 */
package unnamed;

import java.util.Vector;

public class NodeVectorGenerator extends Interpolator2 implements RowStore {
@Override
public void add(Vector nodes) {

}
@Override
public Vector generateSequence(int length) {
	Vector result = new Vector();
	int _len = length-1;
	result.add(new Double(0));
	
	for (int i = 0; i < _len; i++) {
		// For length 5, _len is 4 and x takes 0, 1/3, 2/3 and 1, so rx runs from -2 to 0.
		double x = i * 1.0 / (_len - 1);
		double rx = x * 2 - 2;
		
		double ry = PrefixA.evaluate(rx) + 1;

		result.add(new Double(ry));
	}
	
	return result;
}


}
