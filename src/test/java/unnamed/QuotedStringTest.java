/*
 * Checks one formula's text tokens through parse, byte encoding and reading back, and the length
 * limit on a single constant.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The text constants of a formula: parsed, shown with their quotes doubled, written and read back. */
class QuotedStringTest {

    @Test
    void textConstantsOfAFormulaAreWrittenAndReadBack() {
        // ="say ""hi"""&"π": two text tokens and the joining operator
        Node2[] tokens = Describer.parse("\"say \"\"hi\"\"\"&\"\u03c0\"", new SimpleMesh(), 0, -1);
        assertEquals(3, tokens.length);
        QuotedString said = assertInstanceOf(QuotedString.class, tokens[0]);
        assertEquals("say \"hi\"", said.getValue());
        assertEquals("\"say \"\"hi\"\"\"", said.toLiteral());

        // id, length, width flag, then 8 one-byte characters; π needs two bytes
        assertEquals(3 + 8, said.getSize());
        assertEquals(3 + 2, tokens[1].getSize());
        // The buffer is sized by getEncodedSize, and serialize must return exactly that many bytes
        // written from offset 0.
        byte[] data = new byte[Node2.getEncodedSize(tokens)];
        assertEquals(data.length, Node2.serialize(tokens, data, 0));
        // 8 is the character count of say "hi" after undoubling, and width flag 0 stores each
        // character as one byte.
        assertArrayEquals(new byte[] {0x17, 8, 0, 's', 'a', 'y', ' ', '"', 'h', 'i', '"'},
                java.util.Arrays.copyOf(data, 11));
        // Flag 1 switches to two bytes per character, so π (U+03C0) is written low byte first as
        // 0xC0 0x03.
        assertArrayEquals(new byte[] {0x17, 1, 1, (byte) 0xC0, 0x03}, java.util.Arrays.copyOfRange(data, 11, 16));

        // Reading is bounded by the total byte count, and the joining operator is only checked by
        // its class.
        Node2[] read = Node2.read(data.length, new ArrayBitDecoder(data));
        assertEquals("say \"hi\"", ((QuotedString) read[0]).getValue());
        assertEquals("\u03c0", ((QuotedString) read[1]).getValue());
        assertEquals(tokens[2].getClass(), read[2].getClass());
    }

    @Test
    void aConstantHoldsAtMost255Characters() {
        assertEquals(255, new QuotedString("x".repeat(255)).getValue().length());
        // A 256th character is refused when the constant is built.
        assertThrows(IllegalArgumentException.class, () -> new QuotedString("x".repeat(256)));
    }
}
