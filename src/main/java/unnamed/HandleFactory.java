package unnamed;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates the rows and cells of a sheet where they are missing, and changes one property of a
 * cell's style: the workbook's style that has all the other properties of the cell's style and the
 * new value is given to the cell, or a new style where the workbook has none such.
 */
public final class HandleFactory {

    /** The property of a style that holds the horizontal alignment of the text, a short. */
    public static final String ALIGNMENT = "alignment";

    /** The property of a style that holds the index of its font, a short. */
    public static final String FONT = "font";

    private HandleFactory() {
    }

    /** @return the row of the sheet at the index, created where the sheet has none */
    public static EntryTable3 createKey(int rowIndex, Spec sheet) {
        EntryTable3 row = sheet.getEntryTable(rowIndex);
        if (row == null) {
            row = sheet.createEntryTable(rowIndex);
        }
        return row;
    }

    /** @return the cell of the row at the column, created blank where the row has none */
    public static Handle createHandle(EntryTable3 row, int column) {
        Handle cell = row.getHandle(column);
        if (cell == null) {
            cell = row.createHandle(column);
        }
        return cell;
    }

    /**
     * @return the cell of the row at the column, holding the text and, where one is given, the style
     */
    public static Handle createHandle(EntryTable3 row, int column, String value, Options style) {
        Handle cell = createHandle(row, column);
        cell.setText(value);
        if (style != null) {
            cell.setRecord((Record) style);
        }
        return cell;
    }

    /** @return the cell of the row at the column, created blank where the row has none */
    public static DecimalFacade create(Section row, int column) {
        DecimalFacade cell = row.getItem(column);
        if (cell == null) {
            cell = row.itemAt(column);
        }
        return cell;
    }

    /** Sets one property of the cell's style; the workbook is one of cell styles, an {@link ImageSession}. */
    public static void writeValue(Handle cell, Context workbook, String name, Object value) {
        apply(cell, (ImageSession) workbook, name, value);
    }

    /** Sets the horizontal alignment of the cell's text. */
    public static void writeShort(Handle cell, Context workbook, short alignment) {
        writeValue(cell, workbook, ALIGNMENT, Short.valueOf(alignment));
    }

    /** Sets the font of the cell's style. */
    public static void writeHandle(Handle cell, Context workbook, CharFormat font) {
        writeValue(cell, workbook, FONT, Short.valueOf(font.getIndex()));
    }

    /** Brings the cell's text to composed Unicode characters, where it holds decomposed ones. */
    public static void finish(Handle cell) {
        String text = cell.getText();
        if (text == null) {
            return;
        }
        String composed = Normalizer.normalize(text, Normalizer.Form.NFC);
        if (!composed.equals(text)) {
            cell.setText(composed);
        }
    }

    /**
     * Gives the cell the workbook's style that has the properties of its style with the named one set
     * to the value; a new style of the workbook where none has them.
     */
    public static void apply(DecimalFacade cell, ImageSession workbook, String name, Object value) {
        Record current = cell.getRecord();
        Map<String, Object> wanted = current == null
                ? new HashMap<String, Object>() : new HashMap<String, Object>(current.getProperties());
        wanted.put(name, value);

        Record style = null;
        short count = workbook.getFlags();
        for (short i = 0; i < count; i++) {
            Record candidate = workbook.getRecord(i);
            if (candidate != null && wanted.equals(candidate.getProperties())) {
                style = candidate;
                break;
            }
        }
        if (style == null) {
            style = workbook.getCurrentRecord();
            style.setProperties(wanted);
        }
        cell.setRecord(style);
    }
}
