package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/** The drawing records of a line shape: its container of shape, options, cell anchor and client data. */
class RecordBuilderTest {

    private static ByteBuffer header(RecordBuilder builder) {
        ContainerBox box = builder.header();
        byte[] data = new byte[box.getSize()];
        assertEquals(data.length, box.writeTo(0, data, new WriteContext()));
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static short[] anchor(ByteBuffer b, int at) {
        assertEquals((short) 0xF010, b.getShort(at + 2));
        assertEquals(18, b.getInt(at + 4));
        short[] fields = new short[9];
        for (int i = 0; i < 9; i++) {
            fields[i] = b.getShort(at + 8 + 2 * i);
        }
        return fields;
    }

    @Test
    void lineShapeRecordsHoldItsIdTypeAndAnchor() {
        RangeConfig cells = new RangeConfig(100, 50, 200, 10, (short) 1, 2, (short) 3, 5);
        DrawingShape line = new DrawingShape(null, cells);
        line.setShapeType(1);
        RecordBuilder builder = new RecordBuilder(line, 1025);

        ByteBuffer b = header(builder);
        // container: 8 + shape 16 + five options 8 + 30 + anchor 26 + client data 8
        assertEquals(96, b.capacity());
        assertEquals((short) 0xF004, b.getShort(2));
        assertEquals(88, b.getInt(4));
        assertEquals((short) 0x0142, b.getShort(8));
        assertEquals(1025, b.getInt(16));
        assertEquals(0x0A00, b.getInt(20));
        assertEquals((short) 0x0050, b.getShort(24));
        assertEquals((short) 0xF00B, b.getShort(26));
        // the options sorted by id: path, fill colour, line colour, no-fill hit test, group flags
        int[] ids = new int[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = b.getShort(32 + 6 * i);
        }
        assertArrayEquals(new int[] { 0x0144, 0x0181, 0x01C0, 0x01FF, 0x03BF }, ids);
        assertArrayEquals(new short[] { 0, 1, 100, 2, 50, 3, 200, 5, 10 }, anchor(b, 62));
        assertEquals((short) 0xF011, b.getShort(90));

        // the object record: its common data gives the shape's type and id, locked, printed and auto-filled
        byte[] obj = new byte[builder.body().getRecordSize()];
        builder.body().writeTo(0, obj);
        ByteBuffer o = ByteBuffer.wrap(obj).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(Method2.TYPE, o.getShort(0));
        assertEquals(FlagRecord.TYPE, o.getShort(4));
        assertEquals(1, o.getShort(8));
        assertEquals(1025, o.getShort(10));
        assertEquals(0x6011, o.getShort(12));
    }

    @Test
    void flippedAnchorIsWrittenFromItsLowerCornerAndStyleAddsOptions() {
        // the anchor runs from column 3 back to column 1 and from row 5 up to row 2
        RangeConfig cells = new RangeConfig(200, 10, 100, 50, (short) 3, 5, (short) 1, 2);
        cells.setLevel(2);
        DrawingShape line = new DrawingShape(null, cells);
        line.setRotation(90);
        line.setLineWidth(ShapeStyle.EMU_1PT);
        ByteBuffer b = header(new RecordBuilder(line, 7));

        assertEquals(0x0A00 | 0x0040 | 0x0080, b.getInt(20));
        // seven options now: rotation first, line width before the no-fill hit test
        assertEquals((short) 0x0070, b.getShort(24));
        assertEquals(0x0004, b.getShort(32));
        assertEquals(90 << 16, b.getInt(34));
        assertEquals(0x01CB, b.getShort(32 + 6 * 4));
        assertEquals(ShapeStyle.EMU_1PT, b.getInt(34 + 6 * 4));
        assertArrayEquals(new short[] { 2, 1, 100, 2, 50, 3, 200, 5, 10 }, anchor(b, 24 + 8 + 42));
    }
}
