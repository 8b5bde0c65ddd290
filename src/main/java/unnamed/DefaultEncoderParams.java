/*
 * Supplies fixed values whatever context is given: a black level of 0 for each of three entries
 * and a saturation of 8191.0.
 */
package unnamed;

public class DefaultEncoderParams extends BlackLevelCorrector {

	@Override
	public int[] readBlackLevels(ImageContext context) {
		final int[] rVal = new int[] {
			0, 0, 0
		};
		return rVal;
	}

	@Override
	public double readSaturation(ImageContext context) {
		final double rVal = 8191.0;
		return rVal;
	}
}
