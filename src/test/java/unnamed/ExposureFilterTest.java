package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * {@link ExposureFilter}, a step of the chain that {@link LoggerBootstrap} registers for {@link MetadataSpi}: the
 * exposure compensation of the editing settings ({@link TableFile}, in hundredths of a stop) scales the three
 * channels, and the chain's later level step applies the scales to the pixels.
 */
class ExposureFilterTest {

    private static final int SECTION_TAGS = 1990472195;
    private static final int SECTION_META = 1453671008;
    private static final int SECTION_SIGNATURE = 1990472199;
    private static final int SECTION_ENTRIES = -466923167;

    /**
     * A settings file: a 22 byte header with the file size at offset 18, then sections, each a 22 byte header
     * (its id, and at offset 18 the size of its contents plus four) and its contents. The tag section's first
     * byte is {@code tags}, the meta section starts with {@code version}; the signature and an empty list of
     * entries are there as in every such file.
     */
    private static TableFile settings(int tags, int version) {
        ByteBuffer buffer = ByteBuffer.allocate(22 + 4 * 22 + 4 + 32 + 4 + 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(18, buffer.capacity());
        int at = 22;
        int[][] sections = { { SECTION_SIGNATURE, 4 }, { SECTION_ENTRIES, 4 }, { SECTION_TAGS, 4 }, { SECTION_META, 32 } };
        for (int[] section : sections) {
            buffer.putInt(at, section[0]).putInt(at + 18, section[1] + 4);
            at += 22;
            if (section[0] == SECTION_TAGS) {
                buffer.put(at, (byte) tags);
            } else if (section[0] == SECTION_META) {
                buffer.putShort(at, (short) version);
            }
            at += section[1];
        }
        return new TableFile(buffer.array());
    }

    private static ImageContext context(TableFile table, int... rgb) {
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, 1, 1, 3, null);
        raster.setPixel(0, 0, rgb);
        BufferedImage image = new BufferedImage(new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB),
                false, false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT), raster, false, null);
        ImageInputStreamAdapter stream = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(new byte[0])));
        RawMetadata metadata = new RawMetadata(new ExposureData(), stream, null);
        metadata.setTableFile(table);
        return new ImageContext(image, metadata, new RawReadParam());
    }

    @Test
    void oneStopMoreDoublesEachChannelAndTheLevelStepClipsTo16Bits() throws Exception {
        ImageContext context = context(settings(1, 100), 1000, 2000, 40000);

        new ExposureFilter().handle(context);
        new CommonFunction().handle(context);

        assertArrayEquals(new int[] { 2000, 4000, 65535 }, context.getImage().getRaster().getPixel(0, 0, (int[]) null));
    }

    @Test
    void negativeCompensationAndSettingsWithoutTags() {
        // -1.5 stops: 2^-1.5 = 0.35355...
        ImageContext darker = context(settings(1, -150), 0, 0, 0);
        new ExposureFilter().handle(darker);
        assertEquals(0.353553, darker.getFirstScale(), 1e-6);
        assertEquals(0.353553, darker.getSecondScale(), 1e-6);
        assertEquals(0.353553, darker.getThirdScale(), 1e-6);

        // no tags in the settings, or no settings at all: the scales stay 1
        for (TableFile table : new TableFile[] { settings(0, 100), null }) {
            ImageContext same = context(table, 0, 0, 0);
            new ExposureFilter().handle(same);
            assertArrayEquals(new double[] { 1, 1, 1 },
                    new double[] { same.getFirstScale(), same.getSecondScale(), same.getThirdScale() });
        }
    }
}
