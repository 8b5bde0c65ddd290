package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawing of a sheet: the sheet whose cells its shapes are anchored on, and through it the workbook that
 * stores the pictures.
 */
public class PageDocument {

    public final Sheet sheet;

    public PageDocument(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * The sizes of the cells of a sheet: column widths in 1/256 of a character, row heights in twips
     * (1/20 of a point), and the workbook it belongs to.
     */
    public static class Sheet {

        public final Book book;
        private final Spec rows;
        private final Map<Integer, Integer> columnWidths = new HashMap<Integer, Integer>();
        private int defaultColumnWidth = 8;

        /**
         * @param rows the rows of the sheet, with their heights
         * @param book the workbook of the sheet
         */
        public Sheet(Spec rows, Book book) {
            this.rows = rows;
            this.book = book;
        }

        /** @return the width of a column that sets none, in characters */
        public int getDefaultColumnWidth() {
            return defaultColumnWidth;
        }

        public void setDefaultColumnWidth(int width) {
            defaultColumnWidth = width;
        }

        /** @return the width of the column in 1/256 of a character */
        public int getColumnWidth(int column) {
            Integer width = columnWidths.get(column);
            return width != null ? width : defaultColumnWidth * 256;
        }

        public void setColumnWidth(int column, int width) {
            columnWidths.put(column, width);
        }

        /** @return the row, or null where there is none */
        public EntryTable3 getRow(int row) {
            return rows.getEntryTable(row);
        }

        /** @return the height of a row that sets none, in twips */
        public short getDefaultRowHeight() {
            return (short) Math.round(rows.defaultValue() * 20);
        }
    }

    /** The pictures of a workbook, numbered from 1 in the order they were added. */
    public static class Book {

        private final List<ImageRecord> images = new ArrayList<ImageRecord>();

        /** @return the number of the picture */
        public int addImage(ImageRecord image) {
            images.add(image);
            return images.size();
        }

        public ImageRecord getImage(int index) {
            return images.get(index - 1);
        }
    }
}
