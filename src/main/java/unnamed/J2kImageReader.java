/*
 * Reads raster data by filling an ImageWriterState from the reader's metadata and header: byte
 * order and offset from the header wrapper, a fixed header size of 12 and a four-byte signature,
 * format and settings from the exposure data, and width and height when present. The input is
 * moved to the record offset before createRaster receives it, and the elapsed milliseconds are
 * logged afterwards.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class J2kImageReader extends ExifTiffImageReader {

    private static final LoggerWrapper log = LoggerWrapper.getLogger(AbstractCodec.decodeText(""));

    public J2kImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider, InputSource2.class, ImageDimensionsHandler.class);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        log.info(AbstractCodec.decodeText(""), input);

        long start = System.currentTimeMillis();

        ImageWriterState state = new ImageWriterState();

        ExposureData settings = ((ImageDimensionsHandler) metadata).readExposureData();

        InputSource2 wrapper = (InputSource2) thumbnailIfd;
        HeaderInfo2 header = wrapper.getHeaderInfo();
        state.setEndian(header.getEndian());
        state.setOffset(header.getOffset());

        state.setHeaderSize(12);
        state.setSignature(new byte[] {
            0x00, 0x01, 0x01, 0x02 });
        input.seek(settings.getRecordOffset());

        state.setFormat(settings.getFormat());
        state.setSettings(settings.getSettings().getValue());

        if (settings.hasDimensions()) {
            int[] dim = settings.getDimensions();
            // Width and height come from entries 1 and 2 of the dimensions array.
            state.setWidth(dim[1]);
            state.setHeight(dim[2]);
        }

        WritableRaster result = state.createRaster(input, this);
        log.debug(NativeServices.j(""), System.currentTimeMillis() - start);
        return result;
    }
}
