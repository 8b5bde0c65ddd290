/*
 * Works in place on a 16-bit raster laid out in 2×2 cells, in one pass over row pairs. Each step
 * tone-maps the current row, fills the base band eight rows behind with interpolateEdge, and fills
 * the other two bands sixteen rows behind with the diagonal helpers. Samples are read unsigned,
 * and every written value is clamped to 0–65535.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

/**
 * Interpolates missing color samples of a raster along the smoother gradient.
 */
public class EdgeDirectedUpscaler extends TonalAdjustment {

	/**
	 * Element offsets to the eight neighbours and the three band offsets are set at the start of
	 * apply and read by the helpers.
	 */
	private int upLeftOffset, leftOffset, downOffset, downRightOffset;
	private int secondaryValue, upOffset, downLeftOffset, baseOffset;
	private int primaryValue, upRightOffset, rightOffset;

	/**
	 * Picks the diagonal with the smaller gradient sum over the base band, blendColor0 one step
	 * out and blendColor1 two steps out. A tie picks up-right/down-left. It then fills blendColor0
	 * by interpolating its two samples on that diagonal, guided by the base band.
	 */
	private void interpolateDiagonal(short[] dataArray, int offset, int blendColor0, int blendColor1) {
		// first calculate surrounding base values
		int center = dataArray[offset + baseOffset] & 0xffff;
		int upRight = dataArray[offset + upRightOffset + baseOffset] & 0xffff;
		int downLeft = dataArray[offset + downLeftOffset + baseOffset] & 0xffff;
		int upLeft = dataArray[offset + upLeftOffset + baseOffset] & 0xffff;
		int downRight = dataArray[offset + downRightOffset + baseOffset] & 0xffff;

		// then the blendColor0 values
		int upRight0 = dataArray[offset + upRightOffset + blendColor0] & 0xffff;
		int downLeft0 = dataArray[offset + downLeftOffset + blendColor0] & 0xffff;
		int upLeft0 = dataArray[offset + upLeftOffset + blendColor0] & 0xffff;
		int downRight0 = dataArray[offset + downRightOffset + blendColor0] & 0xffff;

		// then the blendColor1 values
		int center1 = dataArray[offset + blendColor1] & 0xffff;
		int upRight1 = dataArray[offset + upRightOffset * 2 + blendColor1] & 0xffff;
		int downLeft1 = dataArray[offset + downLeftOffset * 2 + blendColor1] & 0xffff;
		int upLeft1 = dataArray[offset + upLeftOffset * 2 + blendColor1] & 0xffff;
		int downRight1 = dataArray[offset + downRightOffset * 2 + blendColor1] & 0xffff;

		// calculate two gradients and decide which one seems to be better
		int gradient0 = Math.abs(upRight0 - downLeft0) + Math.abs(upRight1 - center1) + Math.abs(downLeft1 - center1) +
			Math.abs(upRight - center) + Math.abs(downLeft - center);
		int gradient1 = Math.abs(upLeft0 - downRight0) + Math.abs(upLeft1 - center1) + Math.abs(downRight1 - center1) +
			Math.abs(upLeft - center) + Math.abs(downRight - center);

		// pick out the better one
		int val0 = 0;
		if (gradient0 <= gradient1) {
			val0 = interpolateValue(upRight, center, downLeft, upRight0, downLeft0);
		} else {
			val0 = interpolateValue(upLeft, center, downRight, upLeft0, downRight0);
		}

		// and store
		if (val0 < 0) {
			val0 = 0;
		}
		dataArray[offset + blendColor0] = (short) (val0 < 65535 ? val0 : 65535);
	}

	/**
	 * Scores four directions by twice the blendColor0 change to the sample two steps out, plus the
	 * base-band change across the pixel on that axis. The winner is (3·adjacent base + centre +
	 * opposite base − far sample) / 4. Example: up 1000, centre 2000, down 1200, far up 1800 gives
	 * (3000+2000+1200−1800)/4 = 1100.
	 */
	private void interpolateEdge(short[] dataArray, int offset, int blendColor0) {
		// read in surrounding values
		int vrl = dataArray[offset + upOffset * 2 + blendColor0] & 0xffff;
		int vru = dataArray[offset + downOffset * 2 + blendColor0] & 0xffff;
		int clo = dataArray[offset + leftOffset * 2 + blendColor0] & 0xffff;
		int crg = dataArray[offset + rightOffset * 2 + blendColor0] & 0xffff;
		int co = dataArray[offset + blendColor0] & 0xffff;
		int clolo = dataArray[offset + upOffset + baseOffset] & 0xffff;
		int cupup = dataArray[offset + downOffset + baseOffset] & 0xffff;
		int crgrg = dataArray[offset + leftOffset + baseOffset] & 0xffff;
		int cloup = dataArray[offset + rightOffset + baseOffset] & 0xffff;
		int n1, n2, n3, n4;

		// calculate four "scores", each with its own interpolated value
		n1 = Math.abs(vrl - co) * 2 + Math.abs(clolo - cupup);
		n2 = Math.abs(crg - co) * 2 + Math.abs(crgrg - cloup);
		n3 = Math.abs(clo - co) * 2 + Math.abs(crgrg - cloup);
		n4 = Math.abs(vru - co) * 2 + Math.abs(clolo - cupup);

		// find the best "score" and grab its value
		int best = Math.min(n1, Math.min(n2, Math.min(n3, n4)));
		int result = 0;
		if (best == n1) {
			result = (clolo * 3 + co + cupup - vrl) / 4;
		} else if (best == n2) {
			result = (cloup * 3 + co + crgrg - crg) / 4;
		} else if (best == n3) {
			result = (crgrg * 3 + co + cloup - clo) / 4;
		} else if (best == n4) {
			result = (cupup * 3 + co + clolo - vru) / 4;
		}

		// store resulting value
		if (result < 0) {
			result = 0;
		}
		dataArray[offset + baseOffset] = (short) (result < 65535 ? result : 65535);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void apply(Raster raster, PixelLayout layout) {
		int alignment2 = layout.getSampleWidth();
		int logicalRight = layout.getDataOffset();
		int firstDrawn = layout.getPixelOffset();
		int alignment = layout.getSampleHeight();

		// The raster must be backed by a DataBufferUShort, or this cast throws ClassCastException.
		DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
		short[] dataArray = dataBuffer.getData();

		int sx, sy;
		int x, y;

		sx = raster.getWidth();
		sy = raster.getHeight();
		x = layout.getPixelStride();
		y = layout.getScanlineStride();
		int offset = 1;
		primaryValue = layout.getBandOffset0();
		baseOffset = layout.getBandOffset1();
		secondaryValue = layout.getBandOffset2();
		upLeftOffset    = -y-x; upOffset    = -y; upRightOffset    = -y+x;
		leftOffset      = -x; rightOffset      =  x;
		downLeftOffset    =  y-x; downOffset =   y; downRightOffset =  y+x;

		int minY = offset * 2;
		int maxY = sy - offset * 2;
		// offset1 is 16, so both lagging passes read only rows already tone-mapped or filled. The
		// loop runs 16 rows past the end so those passes reach the last rows.
		int offset1 = 8 + 4 * 2;
		for (int sy2 = 0; sy2 < sy + offset1; sy2 += 2) {
			int cy = sy2;
			int cy2 = sy2 - offset1 / 2;
			int cy3 = sy2 - offset1;
			if (cy >= 0 && cy < sy) {
				for (int sx2 = 0; sx2 < sx; sx2 += 2) {
					// Tone-maps the cell's four samples in place through mapSample, using gain for
					// the first, slope for the next two and scale for the last.
					int pixel = sx2 * x + cy * y;
					int index0 = pixel + alignment2;
					int index1 = pixel + logicalRight;
					int index2 = pixel + firstDrawn;
					int index3 = pixel + alignment;

					int val;
					val = dataArray[index0] & 0xffff;
					val = mapSample(gain, val);
					dataArray[index0] = (short) val;
					val = dataArray[index1] & 0xffff;
					val = mapSample(slope, val);
					dataArray[index1] = (short) val;
					val = dataArray[index2] & 0xffff;
					val = mapSample(slope, val);
					dataArray[index2] = (short) val;
					val = dataArray[index3] & 0xffff;
					val = mapSample(scale, val);
					dataArray[index3] = (short) val;
				}
			}
			// Rows and columns within 2 pixels of the border are tone-mapped but never
			// interpolated.
			if (cy2 >= minY && cy2 < maxY) {
				for (int sx2 = offset * 2; sx2 < sx - offset * 2; sx2 += 2) {
					int pixel = sx2 * x + cy2 * y;
					interpolateEdge(dataArray, pixel + rightOffset, primaryValue);
					interpolateEdge(dataArray, pixel + downOffset, secondaryValue);
				}
			}
			if (cy3 >= minY && cy3 < maxY) {
				for (int sx2 = offset * 2; sx2 < sx - offset * 2; sx2 += 2) {
					int pixel = sx2 * x + cy3 * y;
					// Top-left and bottom-right pixels get both non-base bands from horizontal and
					// vertical neighbours. The top-right pixel gets secondaryValue and the
					// bottom-left gets primaryValue along a diagonal.
					interpolateDiagonalPair(dataArray, pixel, primaryValue, secondaryValue);
					interpolateDiagonalPair(dataArray, pixel + downRightOffset, secondaryValue, primaryValue);
					interpolateDiagonal(dataArray, pixel + rightOffset, secondaryValue, primaryValue);
					interpolateDiagonal(dataArray, pixel + downOffset, primaryValue, secondaryValue);
				}
			}
			Thread.yield();
		}

	}

	/**
	 * Fills blendColor0 from left and right and blendColor1 from up and down, each guided by the
	 * base band on the same axis.
	 */
	private void interpolateDiagonalPair(short[] dataArray, int offset, int blendColor0, int blendColor1) {
		int val0, val1;

		int center = dataArray[offset + baseOffset] & 0xffff;
		int left = dataArray[offset + leftOffset + baseOffset] & 0xffff;
		int right = dataArray[offset + rightOffset + baseOffset] & 0xffff;
		int up = dataArray[offset + upOffset + baseOffset] & 0xffff;
		int down = dataArray[offset + downOffset + baseOffset] & 0xffff;

		int left0 = dataArray[offset + leftOffset + blendColor0] & 0xffff;
		int right0 = dataArray[offset + rightOffset + blendColor0] & 0xffff;
		int up1 = dataArray[offset + upOffset + blendColor1] & 0xffff;
		int down1 = dataArray[offset + downOffset + blendColor1] & 0xffff;

		val0 = interpolateValue(left, center, right, left0, right0);
		val1 = interpolateValue(up, center, down, up1, down1);

		if (val0 < 0) {
			val0 = 0;
		}
		if (val1 < 0) {
			val1 = 0;
		}
		dataArray[offset + blendColor0] = (short) (val0 < 65535 ? val0 : 65535);
		dataArray[offset + blendColor1] = (short) (val1 < 65535 ? val1 : 65535);		
	}

	/**
	 * If w1 lies strictly between w0 and w2, this interpolates linearly: w 100,150,200 with v
	 * 1000,2000 gives 1000 + 1000·50/100 = 1500. Otherwise it takes the mean plus a quarter of the
	 * curvature: w 100,300,100 gives 1500 + (600−200)/4 = 1600.
	 */
	private static int interpolateValue(int w0, int w1, int w2, int v1, int v2) {
		if ((w0 < w1 && w1 < w2) || (w0 > w1 && w1 > w2)) {
			// Computed in long because a product of two 16-bit differences can exceed int. The
			// strict ordering keeps w2 − w0 nonzero.
			long dist = (long) (v2 - v1) * (w1 - w0);
			return v1 + (int) (dist / (w2 - w0));
		} else {
			return (v1 + v2) / 2 + (w1 * 2 - w0 - w2) / 4;
		}
	}

}
