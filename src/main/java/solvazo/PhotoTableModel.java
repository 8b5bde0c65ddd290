/*
 * Swing table model with one row per photo in a PhotoList: twelve fixed columns, 0 to 11, come
 * first, then one parameter column per constructor name. Fixed columns read and write dedicated
 * PreviewPhoto properties, while a parameter column maps to photo value index column minus
 * extraColumnOffset, its unit coming from ParameterTable. The synchronized add methods post insert
 * events through MainWindow.runOnEventThread, and setValueAt fires a cell update after each write.
 */
package solvazo;

import unnamed.JPEGSegment;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.ClassDumper;
import unnamed.EmptyHolder;
import unnamed.ParameterTable;

public class PhotoTableModel extends AbstractTableModel {
    public static int thumbnailSize;
    public static int[] emptyIndices = new int[] { };

    public void setThreshold(int threshold) {
        this.photos.setMaskVersion(threshold);
    }

    @Override
    public int getColumnCount() {

        return columnNames.length + extraColumnOffset;
    }

    public int[]  getIndices() {
        return this.photos.allIndices();
    }

    public PreviewPhoto getPhoto(int index) {
        return this.photos.get(index);
    }

    /**
     * Fixed columns take headers from JPEGSegment.j or ClassDumper.decodeText, most passed through
     * LocalizedText and wrapped in <html> so Swing renders them as HTML.
     */
    @Override
    public String getColumnName(int column) {

        switch(column) {

            case COLUMN_ZERO:
                return JPEGSegment.j("");
            case COLUMN_ONE:
                return ClassDumper.decodeText("");
            case COLUMN_TWO:
                return "<html>" + LocalizedText.translate(JPEGSegment.j("")) + "</html>";
            case COLUMN_HEIGHT:

                return "<html>" + LocalizedText.translate(ClassDumper.decodeText("")) + "</html>";
            case COLUMN_MEDIA:
                return JPEGSegment.j("");
            case COLUMN_FIVE:
                return "<html>" + LocalizedText.translate(ClassDumper.decodeText("")) + "</html>";
            case COLUMN_SIX:
                return "<html>" + LocalizedText.translate(JPEGSegment.j("")) + "</html>";
            case COLUMN_FLAG:
                return "<html>" + LocalizedText.translate(ClassDumper.decodeText("")) + "</html>";
            case COLUMN_TEMP:
                return "<html>" + LocalizedText.translate(JPEGSegment.j("")) + "</html>";
            case COLUMN_SCORE:
                return "<html>" + LocalizedText.translate(ClassDumper.decodeText("")) + "</html>";
            case COLUMN_TEN:
                return "<html>" + LocalizedText.translate(JPEGSegment.j("")) + "</html>";
            case COLUMN_ELEVEN:
                return ClassDumper.decodeText("");
            // Parameter columns use their constructor name, so column 13 shows columnNames[1].
            default: return this.columnNames[column - extraColumnOffset];
        }

    }

    /**
     * True for columns 9, 10 and 11 only, which getValueAt fills with exposure, EV offset and
     * temperature shift.
     */
    public static boolean isNumericColumn(int column) {
        return column == COLUMN_SCORE || column == COLUMN_TEN || column == COLUMN_ELEVEN;
    }

    /**
     * Returns the live list itself, so photos added directly to it fire no insert events from this
     * model.
     */
    public PhotoList getPhotos() {
        return photos;
    }

    /**
     * Editable cells are the column 0 flag, columns 9 to 11, and parameter columns from
     * editableFromColumn onward whose unit contains java.lang.Double or the other listed text and
     * whose current value is non-null.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        if(column == COLUMN_ZERO) return true;

        if(column == COLUMN_SCORE || column == COLUMN_TEN || column == COLUMN_ELEVEN) return true;

        // With editableFromColumn 5 and offset 12, column 17 is the first candidate and its unit
        // is looked up at parameter index 5.
        if(column >= editableFromColumn + extraColumnOffset) {
            String tmp = ParameterTable.getInstance().getUnit(column - extraColumnOffset);

            if(tmp.contains("java.lang.Double") || tmp.contains(JPEGSegment.j("")))
                if(getValueAt(row, column) != null)
                    return true;
        }
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A missing list, a row past the end or an empty slot yields an empty string rather than
        // null, so such a cell renders blank.
        if((photos == null) || (photos.size() == 0) || (row > photos.size()-1) || (photos.get(row) == null)) return "";

        PreviewPhoto photo = photos.get(row);

        switch(column) {
            case COLUMN_ZERO: return photo.isEdited();
            // Shown row numbers start at 0, or at 1 when countFromOne is set.
            case COLUMN_ONE: return row + (LRTSettings.getInstance().countFromOne ? 1 : 0);
            case COLUMN_TWO: return photo.getHistogramMean();
            // A busy photo shows elapsed seconds instead of mean brightness; the Object cast keeps
            // the conditional from unboxing a null mean brightness and throwing.
            case COLUMN_HEIGHT: return photo.isBusy() ? (Object) (double) photo.getElapsedSeconds() : photo.getMeanBrightness();
            case COLUMN_MEDIA: return photo.getDeflickerValue();
            case COLUMN_FIVE: return photo.getNote();
            case COLUMN_SIX: return photo.getAperture();
            case COLUMN_FLAG: return photo.getShutterSpeed();
            case COLUMN_TEMP: return photo.getIso();
            case COLUMN_SCORE: return photo.getExposure();
            case COLUMN_TEN: return photo.getEvOffset();
            case COLUMN_ELEVEN: return photo.getTemperatureShift();
            default: return photo.getValue(column - extraColumnOffset);
        }
    }

    private String[] columnNames;

    private PhotoList photos = new PhotoList();

    public static final int COLUMN_SIX = 6;
    public static final int COLUMN_FIVE = 5;
    public static final int COLUMN_MEDIA = 4;
    public static final int COLUMN_HEIGHT = 3;
    public static final int COLUMN_TWO = 2;
    public static final int COLUMN_ONE = 1;
    public static final int COLUMN_TAGS = 12;
    public static final int COLUMN_LAST = 13;
    public static final int COLUMN_ZERO = 0;
    public static final int COLUMN_FIFTEEN = 15;
    public static final int COLUMN_SIXTEEN = 16;
    public static final int COLUMN_NOTE = 14;

    /**
     * Either 0 or 5 depending on SolvaZoMain.isPlatformMatch(); it pads thumbnailSize to 45 or 50
     * and maxWidth to 250 or 255.
     */
    static final int baseColumnOffset = (SolvaZoMain.isPlatformMatch() ? 0 : 5);

    static {
        // Must stay below baseColumnOffset: static initializers run in textual order, and placed
        // earlier this would read 0 and always give 45.
        thumbnailSize = 45 + baseColumnOffset;
    }

    public static final int COLUMN_SCORE = 9;
    public static int editableFromColumn = 5;

    /**
     * Count of fixed columns ahead of the parameter columns, 12; every table-column-to-parameter
     * mapping here subtracts it.
     */
    public static int extraColumnOffset = (COLUMN_TAGS - 0);

    public static final int COLUMN_TEN = 10;
    public static final int COLUMN_ELEVEN = 11;
    public static final int COLUMN_TEMP = 8;
    public static final int COLUMN_FLAG = 7;

    public static int maxWidth =  250 + baseColumnOffset;

    @Override
    public int getRowCount() {
        if(photos == null) return 0;

        return photos.size();
    }

    /**
     * Types come from the first photo alone, so every row shares its classes; with no photos or a
     * null first entry each column reports Object.
     */
    @Override
    public Class getColumnClass(int column) {

        if(!((photos == null) || (photos.size() == 0)) && (photos.get(0) != null)) {
        PreviewPhoto photo = photos.get(0);

        switch (column) {
            case COLUMN_ZERO:
                return Integer.class;
            case COLUMN_ONE:
                return Integer.class;
            case COLUMN_TWO:
                if (photo.getHistogramMean() != null) {
                    return Double.class;
                }
            case COLUMN_HEIGHT:
                if(photo.getMeanBrightness() != null && photo.getProfile() != null)
                    return Double.class;
            case COLUMN_MEDIA:
                if(photo.getHistogramMean() != null && photo.getProfile() != null)
                    return Double.class;
            case COLUMN_FIVE:
                if(photo.getNote() != null)
                    return String.class;
            case COLUMN_SIX:
            case COLUMN_FLAG:
            case COLUMN_TEMP:
                return String.class;
            case COLUMN_SCORE:
                return Double.class;
            case COLUMN_TEN:
                return Double.class;
            case COLUMN_ELEVEN:
                return Double.class;
            default:

                Object value = photo.getValue(column - extraColumnOffset);

                // An empty unit wins over the value and reports EmptyHolder; otherwise a null
                // sample gives Object and anything else its runtime class.
                if(ParameterTable.getInstance().getUnit(column - extraColumnOffset).equals(""))
                    return EmptyHolder.class;
                if(value == null)
                    return Object.class;
                return value.getClass();

        }
        }
        return (Class) Object.class;
    }

    public void refreshColumn(final int column) {
        // The row count is taken before posting, so the task repaints only rows present at call
        // time, even if more arrive before it runs.
        final int ros = getRowCount();

        MainWindow.runOnEventThread(() -> {
            for(int x = 0; x < ros; x++) {
                fireTableCellUpdated(x, column);
            }
        });
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Rows at or past the end, and empty slots below, are ignored without firing an event.
        if(row >= this.photos.size()) return;

        PreviewPhoto photo = photos.get(row);

        if(photo == null) return;

        switch (column) {
            // Column 0 expects a Boolean and sets mode 4 for true, 0 for false; columns 2 and 9 to
            // 11 expect Doubles, so another value type throws ClassCastException.
            case COLUMN_ZERO: photo.setMode(((Boolean) value) ? 4 : 0); break;
            case COLUMN_ONE: break;
            case COLUMN_TWO: photo.setHistogramMean(((Double) value).doubleValue()); break;
            case COLUMN_HEIGHT: break;
            case COLUMN_MEDIA: break;
            case COLUMN_FIVE: break;
            case COLUMN_SIX: break;
            case COLUMN_FLAG: break;
            case COLUMN_TEMP:break;
            case COLUMN_SCORE: photo.setExposure((Double) value); break;
            case COLUMN_TEN: photo.setEvOffset((Double) value); break;
            case COLUMN_ELEVEN: photo.setTemperatureShift((Double) value); break;
            default: photo.setValue(column - extraColumnOffset, value); break;
        }

        fireTableCellUpdated(row, column);
    }

    /**
     * Synchronized so the row index taken right after the add still belongs to this photo when
     * threads add at once; the event carries that fixed row.
     */
    public synchronized void addPhoto(final PreviewPhoto photo) {
        this.photos.add(photo);
        final int row = this.photos.size() - 1;

        MainWindow.runOnEventThread(() -> PhotoTableModel.this.fireTableRowsInserted(row, row));
    }

    /**
     * Each Vector element is cast to String, so a non-String element throws ClassCastException;
     * the vector's size sets the number of parameter columns.
     */
    public PhotoTableModel(Vector vector) {
        this.columnNames = new String[vector.size()];

        for(int x = 0; x < vector.size(); x++)
            this.columnNames[x] = (String) vector.elementAt(x);
    }

    public synchronized void addPhotoFromValues(Object[] values) {
        this.photos.add(new PreviewPhoto(values));
        final int row = this.photos.size() - 1;

        MainWindow.runOnEventThread(() -> PhotoTableModel.this.fireTableRowsInserted(row, row));
    }
}
