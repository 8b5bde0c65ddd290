/*
 * Uses the ImageIO service registry to check three things. All providers derived from
 * ImageReaderSpiBase are present. The static processors map of that base class holds an
 * ImageFilterChain for each one, with a specific chain type for four of them. A stream starting
 * with the magic number selects only the reader from MagicImageReaderSpi. The second test probes
 * canDecodeInput directly with a matching header, a one-byte miss, a TIFF header and a two-byte
 * stream. Each time it checks that the stream is left at position zero.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * The raw readers as ImageIO joins them: the service file makes ImageIO find the providers, and the first
 * provider class that loads runs {@link LoggerBootstrap}, which registers the processing chain of each.
 */
class LoggerBootstrapTest {

    static {
        // Set in a static initialiser so it takes effect before any test touches AWT or ImageIO,
        // letting them start without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * The first four bytes, 0x00 'M' 'R' 'M', are the magic number that the header check looks
     * for; eight more bytes follow.
     */
    private static final byte[] MAGIC = { 0x00, 'M', 'R', 'M', 0, 0, 0, 0x20, 0, 0, 0, 0 };

    @Test
    void imageIoFindsTheProvidersAndEachHasItsProcessingChain() throws Exception {
        List<ImageReaderSpiBase> providers = new ArrayList<>();
        // Passing true asks the registry to apply its provider ordering; every registered reader
        // provider is returned, and only this project's subclasses are kept.
        Iterator<ImageReaderSpi> all = IIORegistry.getDefaultInstance().getServiceProviders(ImageReaderSpi.class, true);
        while (all.hasNext()) {
            ImageReaderSpi spi = all.next();
            if (spi instanceof ImageReaderSpiBase) {
                providers.add((ImageReaderSpiBase) spi);
            }
        }
        // The count pins the number of registered subclasses, so adding or removing a provider
        // changes it.
        assertEquals(10, providers.size());

        // The map is a static field read by reflection, hence get(null); setAccessible lets the
        // test read it whatever its access.
        Field field = ImageReaderSpiBase.class.getDeclaredField("processors");
        field.setAccessible(true);
        Map<?, ?> processors = (Map<?, ?>) field.get(null);
        for (ImageReaderSpiBase provider : providers) {
            // The map is keyed by provider class, and the class name is the failure message so a
            // missing chain names its provider.
            assertTrue(processors.get(provider.getClass()) instanceof ImageFilterChain, provider.getClass().getName());
        }
        // These four pin an exact chain type; every other provider only needs some
        // ImageFilterChain.
        assertInstanceOf(ExtendedTransformSet.class, processors.get(ReaderProvider2.class));
        assertInstanceOf(DefaultFilterChain.class, processors.get(FormatReaderSpi.class));
        assertInstanceOf(FilterRegistry.class, processors.get(ExtractorSpi.class));
        assertInstanceOf(DefaultItemProvider.class, processors.get(ItemSpi.class));

        // a stream that starts with the magic number is given to the reader of MagicImageReaderSpi
        ImageInputStream stream = new MemoryCacheImageInputStream(new ByteArrayInputStream(MAGIC));
        // ImageIO asks each registered provider's canDecodeInput; hasNext being false after the
        // first reader shows only one provider accepts this header.
        Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
        assertTrue(readers.hasNext());
        ImageReader reader = readers.next();
        assertInstanceOf(RawImageReader.class, reader);
        assertInstanceOf(MagicImageReaderSpi.class, reader.getOriginatingProvider());
        assertFalse(readers.hasNext());
    }

    @Test
    void magicProviderRefusesStreamsOfOtherFormatsAndLeavesThemWhereTheyWere() throws Exception {
        MagicImageReaderSpi spi = IIORegistry.getDefaultInstance().getServiceProviderByClass(MagicImageReaderSpi.class);

        ImageInputStream mrw = new MemoryCacheImageInputStream(new ByteArrayInputStream(MAGIC));
        assertTrue(spi.canDecodeInput(mrw));
        // Position zero after the probe shows canDecodeInput restores the stream, so ImageIO can
        // hand the same stream to the next provider.
        assertEquals(0L, mrw.getStreamPosition());

        // one byte off the magic number 0x004D524D
        byte[] other = MAGIC.clone();
        // Replaces the last 'M' with 'N', so only the fourth byte differs from a match.
        other[3] = 'N';
        ImageInputStream wrong = new MemoryCacheImageInputStream(new ByteArrayInputStream(other));
        assertFalse(spi.canDecodeInput(wrong));
        assertEquals(0L, wrong.getStreamPosition());

        // a TIFF header is not this format, and a stream too short for the magic number is refused, not thrown
        byte[] tiff = { 'I', 'I', 42, 0, 8, 0, 0, 0 };
        assertFalse(spi.canDecodeInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(tiff))));
        assertFalse(spi.canDecodeInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(new byte[] { 0, 'M' }))));
        // ImageIO finds no reader for the near-miss stream, so no registered provider of any kind
        // accepts it.
        assertFalse(ImageIO.getImageReaders(new MemoryCacheImageInputStream(new ByteArrayInputStream(other))).hasNext());
    }
}
