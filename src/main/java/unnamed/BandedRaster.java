/*
 * Holds a fixed array of bands and a data-element count, passes both along with all tile geometry
 * to a new BitPackedTileReader when asked to decode, and always reports itself finished.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class BandedRaster extends TileDecoder {
	public final AbstractBlock2[] bands;
	public final int numBands;

	public StripDecoder decode(ArrayList data, ImageEncoder map, int xTiles, int[] tileOffsets, int bpr, int w, int ht, int yTiles, int tileIdx) throws IOException, ValidationException {
		return new BitPackedTileReader(map, xTiles, tileOffsets, bpr, w, ht, yTiles, tileIdx, numBands, this);
	}

	public BandedRaster(AbstractBlock2[] bands, int numDataElements) {
		this.bands = bands;
		this.numBands = numDataElements;
	}

	public boolean isFinished() {
		return true;
	}

	public AbstractBlock2[] getTiles() {
		return bands;
	}
}
