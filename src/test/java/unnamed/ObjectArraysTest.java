/*
 * Encodes a Boolean, a Byte and a Double with ObjectArrays and compares the result with
 * hand-written bytes and with getEncodedSize. It then parses three values back and checks they
 * equal the originals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

/** An array of constants: each a type byte and eight bytes, also a truth value and an error code. */
class ObjectArraysTest {

    @Test
    void truthValuesAndErrorCodesTakeEightBytes() {
        Object[] values = {Boolean.TRUE, Byte.valueOf((byte) 7), Double.valueOf(2)};
        // Three 9-byte entries, 27 in all. Type 4 is followed by 1 for true. Type 16 is followed
        // by the code 7. Type 1 is followed by 2.0 as a little-endian double, whose only nonzero
        // byte, 0x40, comes last.
        byte[] expected = {4, 1, 0, 0, 0, 0, 0, 0, 0, 16, 7, 0, 0, 0, 0, 0, 0, 0,
                1, 0, 0, 0, 0, 0, 0, 0, 0x40};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectArrays.encode(new LittleEndianOutputStream(bytes), values);
        assertArrayEquals(expected, bytes.toByteArray());
        assertEquals(expected.length, ObjectArrays.getEncodedSize(values));

        DataInput in = (DataInput) DataInput.wrap(new ByteArrayInputStream(expected));
        assertArrayEquals(values, ObjectArrays.parse(in, 3));
    }
}
