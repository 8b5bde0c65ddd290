/*
 * Checks how OptionalFieldInserter turns a cell note's SourceAttribute into three parts: a
 * StringRecord2 entry, an object-record method and a drawing header whose option list holds four
 * flagged entries. The note helper builds each source with shape type 25 and a chosen visibility.
 * The tests then compare the visible and the hidden note.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The records of a cell's note: its note record, its object record and its drawing options. */
class OptionalFieldInserterTest {

    private static OptionalFieldInserter note(boolean visible) {
        // The source carries offset 7, count 3 and author text "Ann", which the note record must
        // give back after its round trip.
        SourceAttribute source = new SourceAttribute(null, new RangeConfig(0, 0, 0, 0, (short) 4, 2, (short) 6, 6),
                7, 3, "Ann");
        source.setShapeType(25);
        source.setVisible(visible);
        // 1030 comes back as the note record's length.
        return new OptionalFieldInserter(source, 1030);
    }

    private static List<FlaggedLengthField> options(OptionalFieldInserter note) {
        // Child 1 of the drawing header is taken as the option list; the cast fails the test if it
        // is anything else.
        return ((AttributeList) note.header().getChildren().get(1)).getEntries();
    }

    @Test
    void noteRecordIsWrittenAndReadBack() {
        StringRecord2 entry = note(true).getEntry();
        byte[] data = new byte[entry.getRecordSize()];
        entry.writeTo(0, data);
        DataInput in = new DataInput(new ByteArrayInputStream(data));
        // The bytes go back through the stream reader, which moves to the first record before
        // RecordIO.read parses it.
        in.nextRecord();
        StringRecord2 read = assertInstanceOf(StringRecord2.class, RecordIO.read(in));
        assertEquals(7, read.getOffset());
        assertEquals(3, read.getCount());
        assertEquals(2, read.getFlags());
        assertEquals(1030, read.getLength());
        assertEquals("Ann", read.getText());
        // Only visibility differs between the two notes, so it alone turns the flags from 2 to 0.
        assertEquals(0, note(false).getEntry().getFlags());
    }

    @Test
    void objectRecordGetsANoteStructureAfterItsCommonDataWithoutAutoFill() {
        List<SerializableRecord> records = note(true).getMethod().getRecords();
        // Exactly three records: a disabled flag record, a fixed data block and an end marker.
        assertEquals(3, records.size());
        assertFalse(((FlagRecord) records.get(0)).isEnabled());
        assertInstanceOf(FixedDataBlock.class, records.get(1));
        assertInstanceOf(MarkerRecord.class, records.get(2));
    }

    @Test
    void optionsDropLineColourAndPrintFlagsAndAddTheNotesOwn() {
        List<FlaggedLengthField> shown = options(note(true));
        // fill colour kept; shadow colour, shadow flags and the visibility in place of the print flags
        int[] ids = new int[shown.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = shown.get(i).getRawFlags();
        }
        assertArrayEquals(new int[] { 0x0181, 0x0201, 0x023F, 0x03BF }, ids);
        // Visibility shows only in the low word of the last entry's value: 0x000A0000 when
        // visible, 0x000A0002 when hidden.
        assertEquals(0x000A0000, ((TaggedValue) shown.get(3)).getB());
        assertEquals(0x00030003, ((TaggedValue) shown.get(2)).getB());
        assertEquals(0x000A0002, ((TaggedValue) options(note(false)).get(3)).getB());
    }
}
