/*
 * Raster reader whose readRaster returns at once, reading nothing from the stream and leaving the
 * raster unchanged.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class RasterReader2 extends RasterReaderBase {

    @Override
    public void readRaster(ImageInputStream iis, WritableRaster raster, AbstractImageReader abstractImageReader, int height) throws IOException {
        return;
    }
}
