package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

/** Reads the records of a record stream: each one made by RecordIO from its tag and data. */
class NodeStreamReaderTest {

    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    private void shorts(int... values) {
        for (int v : values) {
            stream.write(v);
            stream.write(v >> 8);
        }
    }

    private void integer(int v) {
        shorts(v, v >>> 16);
    }

    private NodeStreamReader reader() {
        return new NodeStreamReader(new ByteArrayInputStream(stream.toByteArray()), false);
    }

    private static void assertCell(Entry2 entry, int row, int column, int style, double value) {
        NumericAccessor cell = assertInstanceOf(NumericAccessor.class, entry);
        assertEquals(row, cell.getIndex());
        assertEquals(column, cell.getValue());
        assertEquals(style, cell.getLimit());
        assertEquals(value, cell.getValueAsDouble(), 1e-12);
    }

    @Test
    void encodedNumbersComeOutAsNumberCells() {
        shorts(BeginTag.TYPE_CODE, 16, 0x0600, 0x0010, 0, 1997);
        integer(0);
        integer(6);
        shorts(0x1234, 2, 0xBEEF); // a tag that has no record of its own
        // one cell: row 2, column 3, style 15, the integer 1234 divided by 100
        shorts(DoubleTag.TAG_CODE, 10, 2, 3, 15);
        integer(1234 << 2 | 3);
        // a row of two cells from column 1: the high 30 bits of the double 1.5, then the integer -7
        shorts(GroupEntry.TYPE_CODE, 18, 5, 1, 16);
        integer(0x3FF80000);
        shorts(17);
        integer(-7 << 2 | 2);
        shorts(2);
        shorts(EndTag.TYPE_CODE, 0);
        shorts(0x1234, 0); // after the last end only a new start is read

        NodeStreamReader reader = reader();
        assertInstanceOf(BeginTag.class, reader.next());
        MarkerSegment unknown = assertInstanceOf(MarkerSegment.class, reader.next());
        assertEquals(0x1234, unknown.getCode());
        assertCell(reader.next(), 2, 3, 15, 12.34);
        assertCell(reader.next(), 5, 1, 16, 1.5);
        assertCell(reader.next(), 5, 2, 17, -7);
        assertSame(EndTag.INSTANCE, reader.next());
        assertNull(reader.next());
    }

    @Test
    void aStreamThatEndsRightAfterItsStartHasNothingBetween() {
        shorts(BeginTag.TYPE_CODE, 4, 0x0600, 0x0005);
        shorts(EndTag.TYPE_CODE, 0);
        assertThrows(IllegalStateException.class, this::reader);
    }
}
