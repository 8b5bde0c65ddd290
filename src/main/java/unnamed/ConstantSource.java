package unnamed;

import java.util.Vector;

/**
 * Spreads a column without change: every row keeps the weight of the first key, so the
 * column takes one constant value across the selection.
 */
public class ConstantSource extends Interpolator2 implements RowStore {

	@Override
	public Vector generateSequence(int iCount) {
		Vector retVector = new Vector();
		for (int c = 0; c < iCount; c++) {
			retVector.add(0.0);
		}
		return retVector;
	}

	@Override
	public void add(@SuppressWarnings("rawtypes") Vector vecLine) {// no-op
	}

}
