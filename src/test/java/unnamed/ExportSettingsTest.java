package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A data validation of a range of cells, made by {@link RequestFactory} and written by
 * {@link ExportSettings} as its record: flags (type 0x0F, error style 0x70, explicit list 0x80,
 * empty cells allowed 0x100, no drop-down 0x200, prompt 0x40000, error box 0x80000, operator
 * 0x700000), the operands as formula tokens, and the cell ranges.
 */
class ExportSettingsTest {

    private final RequestFactory factory = new RequestFactory(null);

    /** Rows 1 to 4 of column 2. */
    private static EntryList3 cells() {
        return new EntryList3(1, 4, 2, 2);
    }

    @Test
    void writesAListOfValuesAsOneStringToken() {
        ProjectSettings validation = factory.bind(factory.createArray(new String[] {"a", "b"}), cells());
        validation.setLocked(true);
        validation.setIndex(2);
        TileComponentParams record = ((ExportSettings) validation).buildRecord(null);

        // list 3 | error style 2 << 4 | explicit list | empty allowed | no drop-down | prompt | error box
        assertEquals(3, record.getLowBits());
        assertEquals(2, record.getBitsC());
        assertTrue(record.isBitG() && record.isBitF() && record.isBitI() && record.isBitC() && record.isBitA());
        // the values joined by NUL in one string token: 3 + 3 bytes; four empty texts of 3 bytes; 2 + 8 for one range
        assertEquals(12 + 4 * 3 + 6 + 10, record.getSize());
        String text = record.toString();
        assertTrue(text.contains("\tunnamed.QuotedString\"a\u0000b\"\n"), text);
        assertTrue(text.contains("(1,4,2,2)"), text);
        // the range count is two bytes, as the size counts it
        byte[] bytes = new byte[record.getRecordSize()];
        assertEquals(bytes.length, record.writeTo(0, bytes));
    }

    @Test
    void writesANumberRangeAndKeepsTheDropDownOfListsOnly() {
        // integers (1) between (0) 1 and 1e1
        ExportSettings validation = (ExportSettings) factory.bind(factory.createUpdate(0, "1", "1e1"), cells());
        validation.setLocked(true);
        TileComponentParams record = validation.buildRecord(null);

        assertEquals(1, record.getLowBits());
        assertEquals(0, record.getHighField());
        assertFalse(validation.isLocked() || record.isBitI() || record.isBitG());
        String text = record.toString();
        assertTrue(text.indexOf("\tunnamed.DoubleAtom1\n") < text.indexOf("\tunnamed.DoubleAtom10\n"), text);

        // between needs its second operand; greater than (4) does not
        assertThrows(IllegalArgumentException.class, () -> factory.createUpdate(0, "1", null));
        assertEquals(4, factory.createUpdate(4, "1", null).getPriority());
    }
}
