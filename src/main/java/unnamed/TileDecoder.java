/*
 * Abstract contract for decoders that turn strips into a StripDecoder, report whether they are
 * finished and expose their tiles.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public abstract class TileDecoder {

	public abstract StripDecoder decode(ArrayList strips, ImageEncoder encoder, int pixelValue, int[] array, int stripCount,
			int offset, int depth, int length, int stride) throws IOException, ValidationException;

	public abstract boolean isFinished();

	public abstract AbstractBlock2[] getTiles();
}
