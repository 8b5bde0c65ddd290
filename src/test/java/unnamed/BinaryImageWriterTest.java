package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/**
 * A binary mesh file written by {@link BinaryImageWriter} with the {@link PackedColorCodec}: an 80-byte
 * header that holds the default colour, the facet count, then per facet the normal, three vertices
 * (little-endian floats) and a 16-bit attribute.
 */
class BinaryImageWriterTest {

    private static final Vector33 A = new Vector33(0, 0, 0);
    private static final Vector33 B = new Vector33(1, 0, 0);
    private static final Vector33 C = new Vector33(0, 1, 0);

    private static void assertFacet(ByteBuffer in, float[] normal, float[] vertices, int attribute) {
        for (float f : normal)
            assertEquals(f, in.getFloat(), 1e-6f);
        for (float f : vertices)
            assertEquals(f, in.getFloat(), 1e-6f);
        assertEquals(attribute, in.getShort() & 0xFFFF);
    }

    @Test
    void writesTheHeaderCountAndFacetsWithTheirNormalsAndColours() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryImageWriter writer = new BinaryImageWriter(new PackedColorCodec(0x80FF8040), 1024);
        writer.open(out, 2);
        writer.setScale(2f);
        // counter-clockwise seen from +z: the normal (B - A) x (C - A) is +z; a facet without a colour of its own
        writer.writeFace(A, B, C);
        // flipped, the normal turns round; the colour 0xFF8040 packs red, green and blue in 5 bits each,
        // red lowest: 31 | 16 << 5 | 8 << 10 = 0x221F, with bit 15 set as the codec is not "positive"
        writer.setFlipped(true);
        writer.writeFace(A, B, C, 0xFF8040);
        writer.close();

        byte[] bytes = out.toByteArray();
        assertEquals(80 + 4 + 2 * 50, bytes.length);
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // the default colour at bytes 6 to 9 of the header: red, green, blue, then alpha
        assertEquals(0xFF, bytes[6] & 0xFF);
        assertEquals(0x80, bytes[7] & 0xFF);
        assertEquals(0x40, bytes[8] & 0xFF);
        assertEquals(0x80, bytes[9] & 0xFF);
        in.position(80);
        assertEquals(2, in.getInt());
        float[] scaled = {0, 0, 0, 2, 0, 0, 0, 2, 0};
        assertFacet(in, new float[] {0, 0, 1}, scaled, 0x8000);
        assertFacet(in, new float[] {0, 0, -1}, scaled, 0xA21F);
    }

    @Test
    void aPositiveCodecLeavesBit15ClearAndTheNormalIsAUnitVector() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryImageWriter writer = new BinaryImageWriter(new PackedColorCodec(0, true), 16);
        writer.open(out, 1);
        writer.setScale(new Vector33(1, 10, 100));
        // a facet in the plane x + y + z = 3: its normal is (1, 1, 1) / sqrt 3
        writer.writeFace(new Vector33(3, 0, 0), new Vector33(0, 3, 0), new Vector33(0, 0, 3), 0x0000F8);
        writer.close();

        ByteBuffer in = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        in.position(84);
        float n = (float) (1 / Math.sqrt(3));
        // blue 0xF8 >> 3 = 31 in bits 10 to 14
        assertFacet(in, new float[] {n, n, n}, new float[] {3, 0, 0, 0, 30, 0, 0, 0, 300}, 31 << 10);
        assertEquals(134, in.position());
    }
}
