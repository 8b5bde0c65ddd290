/*
 * Image reader service provider that creates J2kImageReader2 instances. It judges whether a stream
 * can be decoded by reading its IFD offset from the start, parsing exposure data at that offset
 * and asking whether the data is supported.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ReaderProvider extends ImageReaderSpiBase {
    public ReaderProvider() {
        super(SpiStrings.decode(""), NullOutputStream.j(""), SpiStrings.decode(""), J2kImageReader2.class);
    }

    @Override
    public String getDescription(Locale locale) {
        return NullOutputStream.j("");
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new J2kImageReader2(this, extension);
    }

    @Override
    public boolean canDecodeReader(ExtendedImageInputStream input) throws IOException {
        // Rewinds to position 0, since the IFD offset is read from the start of the stream.
        input.seek(0L);
        long offset = ExifTiffImageReader.readIfdOffset(input, null);
        ExposureData data = new ExposureData();
        data.read(input, offset);
        return data.isSupported();
    }
}
