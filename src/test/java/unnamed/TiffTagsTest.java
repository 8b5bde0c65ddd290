package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * Image file directories read into {@link TiffTags} and looked up through its typed getters: each tag
 * number that TiffTags registers is found again under its field. (With the hidden names every registered
 * tag has the name "", so each directory here holds one registered tag.)
 */
class TiffTagsTest {

    /** Two chained directories, in the given byte order: ColorSpace = 0xFFFF, then tag 50715 = {300/1, 1/3}. */
    private static ExtendedImageInputStream twoDirectories(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(52).order(order);
        // directory at 0: one entry, tag 40961 (ColorSpace), SHORT, count 1, value 0xFFFF in the first two bytes
        b.putShort((short) 1).putShort((short) 40961).putShort((short) 3).putInt(1).putShort((short) 0xFFFF)
                .putShort((short) 0).putInt(18);
        // directory at 18: tag 50715 (BlackLevelDeltaH), RATIONAL, count 2: 16 bytes, so held at offset 36
        b.putShort((short) 1).putShort((short) 50715).putShort((short) 5).putInt(2).putInt(36).putInt(0);
        b.putInt(300).putInt(1).putInt(1).putInt(3);
        ExtendedImageInputStream iis = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        iis.setByteOrder(order);
        return iis;
    }

    @Test
    void readsChainedDirectoriesAndLooksTheTagsUp() throws IOException {
        ExtendedImageInputStream iis = twoDirectories(ByteOrder.BIG_ENDIAN);
        TiffTags first = new TiffTags();
        first.read(iis, 0);

        assertEquals(1, first.getEntryCount());
        assertTrue(first.hasTag40961());
        // 0xFFFF is "uncalibrated", the shared constant of code 65535
        assertEquals(TagValue.LAST, first.getTag40961TagValue());
        assertEquals(65535, first.getTag40961TagValue().getCode());
        assertEquals(18, first.getNextOffset());

        TiffTags second = new TiffTags();
        second.read(iis, first.getNextOffset());
        StringUtil[] deltas = second.getTag50715Values();
        assertEquals(2, deltas.length);
        assertEquals(300, deltas[0].numerator);
        assertEquals(1, deltas[0].denominator);
        assertEquals(1, deltas[1].numerator);
        assertEquals(3, deltas[1].denominator);
        assertEquals(36, second.getValueOffset(TiffTags.TAG_50715));
        assertEquals(0, second.getNextOffset());
    }

    @Test
    void littleEndianDirectoriesReadTheSameAndMissingTagsAreRefused() throws IOException {
        ExtendedImageInputStream iis = twoDirectories(ByteOrder.LITTLE_ENDIAN);
        TiffTags first = new TiffTags();
        first.read(iis, 0);
        // the SHORT value stands in the first two bytes of the value field in either order
        assertEquals(65535, first.getTag40961TagValue().getCode());
        TiffTags second = new TiffTags();
        second.read(iis, first.getNextOffset());
        assertEquals(3, second.getTag50715Values()[1].denominator);

        TiffTags empty = new TiffTags();
        assertTrue(empty.isEmpty());
        assertFalse(empty.hasTag50715());
        assertThrows(NoSuchElementException.class, empty::getTag256Int);
        // a value held in the field itself has no offset of its own
        assertThrows(NoSuchElementException.class, () -> first.getValueOffset(TiffTags.TAG_40961));
    }

    @Test
    void aSingleRationalIsReadAsItself() throws IOException {
        // tag 282 (XResolution), RATIONAL, count 1: 8 bytes, so held at offset 18
        ByteBuffer b = ByteBuffer.allocate(26);
        b.putShort((short) 1).putShort((short) 282).putShort((short) 5).putInt(1).putInt(18).putInt(0);
        b.putInt(72).putInt(1);
        ExtendedImageInputStream iis = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        TiffTags tags = new TiffTags();
        tags.read(iis, 0);

        assertEquals(72, tags.getTag282Value().numerator);
        assertEquals(1, tags.getTag282Value().denominator);
    }
}
