/*
 * Estimates black levels from a band of raw raster pixels bounded by the sensor region. The three
 * sample values of each pixel in that band are summed, and the mean is returned as the same black
 * level for all three channels. Saturation is a fixed 4095.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class RasterAverager extends BlackLevelCorrector {

	private static final String className = RasterAverager.class.getName();

	private static final LoggerWrapper log = LoggerWrapper
			.getLogger(className);

	@Nonnull
	@Override
	public int[] readBlackLevels(
			@Nonnull ImageContext imageInfo) {
		final String methodName = MessageDecoder.decode("");
		log.logCall(
				methodName,
				imageInfo);

		final WritableRaster raster = imageInfo.getImage().getRaster();

		final ImageDimensionsHandler rawMetadata = (ImageDimensionsHandler) imageInfo
				.getRawMetadata();

		final HeaderInfo2 sensorInfo = rawMetadata.getImageInfo()
				.getRegion();
		// Rows start five above the region top and end five past getRow, capped at bottom minus
		// one; columns run from 2 to width minus 13.
		final int minRow = sensorInfo.getTop() - 5;
		final int maxRow = Math.min(sensorInfo.getBottom() - 1, sensorInfo.getRow() + 5);
		final int minCol = 2;
		final int maxCol = sensorInfo.getWidth() - 13;
		log.logValue(ColorPaletteLookup.unscrambleString(""), minCol,
				maxCol, minRow, maxRow);

		final double[] blackSum = new double[2];

		for (int row = minRow; row <= maxRow; ++row) {
			for (int col = minCol; col <= maxCol; ++col) {
				final int red = raster.getSample(col, row, 0);
				final int green = raster.getSample(col, row, 1);
				final int blue = raster.getSample(col, row, 2);

				// Sums are split by column parity, but only their total is used for the mean
				// below.
				blackSum[col & 1] += red + green + blue;
			}
		}

		log.logValue(methodName,
				Arrays.toString(blackSum));

		// With top 10, row 20, bottom 100 and width 100, rows 5 to 25 and columns 2 to 87 give 21
		// × 86 / 2 = 903; integer division drops a half when the product is odd.
		final int count = (maxRow - minRow + 1) * (maxCol - minCol + 1) / 2;

		// Divides the total by 2 × count, which is the pixel count when that count is even, so the
		// mean is of each pixel's three-sample sum.
		final int mean = (int) ((blackSum[0] + blackSum[1]) / (2 * count));
		final int[] black = { mean, mean, mean };
		return black;
	}

	@Nonnegative
	@Override
	public double readSaturation(
			@Nonnull ImageContext imageInfo) {
		final String methodName = ColorPaletteLookup.unscrambleString("");
		log.logCall(methodName,
				imageInfo);
		return 4095;
	}

}
