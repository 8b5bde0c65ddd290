/*
 * Builds MethodSignature records with MethodSignature.create against a stub sheet, then writes
 * each one and reads it back through a DataInput. It checks the access and kind values, the flags,
 * and the parsed formula tokens with their operand class. writeAndReadBack is the shared path for
 * both tests. It sizes the buffer, writes the record, reads it back and confirms nothing is left
 * unread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

/** A rule record of a sheet whose two formulas are parsed as cell formulas, written and read back. */
class MethodSignatureTest {

    private final Context book = new SimpleMesh();

    /**
     * Stub sheet: its entry-table lookups return null, its default value is 15, and its context is
     * the shared book.
     */
    private final Spec sheet = new Spec() {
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
            return book;
        }
    };

    /**
     * Sizes the buffer by getRecordSize and requires writeTo to report that many bytes written. It
     * moves the reader to the record, whose tag must be VERSION_CODE. A remaining count of zero
     * after parsing shows the constructor consumed exactly what was written.
     */
    private static MethodSignature writeAndReadBack(MethodSignature rule) {
        byte[] data = new byte[rule.getRecordSize()];
        assertEquals(data.length, rule.writeTo(0, data));
        DataInput in = new DataInput(new ByteArrayInputStream(data));
        in.nextRecord();
        assertEquals(MethodSignature.VERSION_CODE, in.getTag());
        MethodSignature read = new MethodSignature(in);
        assertEquals(0, in.remaining());
        return read;
    }

    @Test
    void ruleFormulasAreWrittenAndReadBack() {
        // The byte 3 comes back as the kind; with two formulas this form of create yields access
        // 1.
        MethodSignature rule = MethodSignature.create(sheet, (byte) 3, "B2:C4", "10");
        // header 12 bytes, an area token of 9 and a number token of 9
        assertEquals(12 + 9 + 9, rule.getSerializedSize());

        MethodSignature read = writeAndReadBack(rule);
        assertEquals(1, read.getAccess());
        assertEquals(3, read.getKind());
        assertEquals(rule.getFlags(), read.getFlags());
        Node2[] params = read.getParamTypes();
        assertEquals(1, params.length);
        assertInstanceOf(AreaMarker.class, params[0]);
        assertEquals("B2:C4", params[0].toText());
        // a cell formula yields a value: the area is read with the value class
        assertEquals(Node2.CLASS_VALUE, params[0].getFlagBits());
        // The second formula "10" is read back as one number token in the return types.
        assertEquals(10.0, ((DoubleAtom) read.getReturnTypes()[0]).value());
    }

    @Test
    void ruleWithOneFormulaAndFlagsReadsBackTheSame() {
        MethodSignature rule = MethodSignature.create(sheet, "A1+1");
        // The one-formula form of create gives access 2 and kind 0.
        assertEquals(2, rule.getAccess());
        assertEquals(0, rule.getKind());
        // the flags are stored inverted: a new rule has none of them set
        assertFalse(rule.isVarargs());
        rule.setVarargs(true);
        assertTrue(rule.isVarargs());

        MethodSignature read = writeAndReadBack(rule);
        assertTrue(read.isVarargs());
        // Setting varargs leaves hasCode unset, so the two flags are stored independently.
        assertFalse(read.hasCode());
        Node2[] params = read.getParamTypes();
        // "A1+1" comes out with operands ahead of their operator: the cell reference, the number
        // 1, then the operator token.
        assertArrayEquals(new Class<?>[] { DataFrame.class, DoubleAtom.class, ConstOpcode.class },
                new Class<?>[] { params[0].getClass(), params[1].getClass(), params[2].getClass() });
        assertEquals(Node2.CLASS_VALUE, params[0].getFlagBits());
        // With only one formula there are no return-type tokens.
        assertEquals(0, read.getReturnTypes().length);

        // "A1+*2" has "*" with no left operand, so create throws instead of returning a rule.
        assertThrows(IllegalArgumentException.class, () -> MethodSignature.create(sheet, "A1+*2"));
    }
}
