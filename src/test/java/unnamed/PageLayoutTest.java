package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/**
 * A picture shape fitting its cell anchor to its picture. Only pictures of formats 5 to 7 have a size read from
 * their data, and that read stops on a hidden metadata format name; a picture of another format has no size.
 */
class PageLayoutTest {

    private static final Spec ROWS = new Spec() {
        public EntryTable3 getEntryTable(int rowIndex) {
            return null;
        }

        public EntryTable3 createEntryTable(int rowIndex) {
            return null;
        }

        public float defaultValue() {
            return 15;
        }

        public Context getContext() {
            return null;
        }
    };

    private static ImageRecord picture(int format, byte[] data) {
        byte[] record = new byte[8 + data.length];
        ByteReader2.writeShort(record, 2, (short) (0xF018 + format));
        ByteReader2.writeInt(record, 4, data.length);
        System.arraycopy(data, 0, record, 8, data.length);
        ImageRecord image = new ImageRecord();
        image.parse(record, 0, null);
        return image;
    }

    @Test
    void anchorOfAPictureWithoutSizeEndsInItsStartCell() {
        PageDocument.Book book = new PageDocument.Book();
        book.addImage(picture(6, new byte[4]));
        int metafile = book.addImage(picture(2, new byte[16]));
        // from a quarter into column 1 and a quarter into row 2, to column 4, row 9
        RangeConfig anchor = new RangeConfig(256, 64, 0, 0, (short) 1, 2, (short) 4, 9);
        PageLayout shape = new PageLayout(null, anchor);
        shape.document = new PageDocument(new PageDocument.Sheet(ROWS, book));
        shape.setPageIndex(metafile);
        assertEquals(8, shape.getShapeType());
        assertEquals(0, shape.getPageSize().width);

        // the preferred anchor ends where it starts: in the start cell, at the start offsets
        assertSame(anchor, shape.layoutAtScale(2));
        assertEquals(1, anchor.getEnd());
        assertEquals(256, anchor.getDx2());
        assertEquals(2, anchor.getHigh());
        assertEquals(64, anchor.getDy2());

        // resizing moves the start to the corner of the start cell and keeps the end offsets
        shape.applyOriginalScale();
        assertEquals(2, anchor.getLevel());
        assertEquals(0, anchor.getDx1());
        assertEquals(0, anchor.getDy1());
        assertEquals(1, anchor.getEnd());
        assertEquals(256, anchor.getDx2());
        assertEquals(2, anchor.getHigh());
        assertEquals(64, anchor.getDy2());

        // the shape's drawing records carry the new anchor
        ContainerBox header = new RecordBuilder(shape, 1).header();
        byte[] data = new byte[header.getSize()];
        header.writeTo(0, data, new WriteContext());
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int at = 8 + 16 + 38;
        assertEquals((short) 0xF010, b.getShort(at + 2));
        assertEquals(2, b.getShort(at + 8));
        assertEquals(1, b.getShort(at + 10));
        assertEquals(0, b.getShort(at + 12));
        assertEquals(1, b.getShort(at + 18));
        assertEquals(256, b.getShort(at + 20));
        assertEquals(64, b.getShort(at + 24));
    }
}
