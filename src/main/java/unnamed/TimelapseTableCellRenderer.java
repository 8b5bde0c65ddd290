/*
 * Renders cells of the photo table with one reused label component. Each call looks up the row's
 * photo in the main window's photo list and styles the cell by model column and value type. Font
 * and opacity are reset at the start of each call, and the base colors once a photo is found,
 * because the same component is reused for every cell. Column 5 turns millisecond durations into
 * readable units, columns 2 and 3 paint brightness as gray, and offset values are tinted red by
 * size. Selection and the photo slider adjust colors last, and then the tooltip is applied.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.Palette;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

public class TimelapseTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * baseText color
     */
    private static final Color BASE_TEXT_COLOR = new Color(80, 80, 80);

    /**
     * background color of each cell.
     */
    private static final Color BACKGROUND_DARK = new Color(60, 60, 60);

    /**
     * Format for seconds values.
     */
    public static DecimalFormat secondsFormat;

    /**
     * Static fonts shared by all instances. Each constructor derives them again from its own font,
     * so the renderer constructed last decides them for every instance.
     */
    private static Font boldFont;
    private static Font baseFont;

    /**
     * Formats Double values for the tooltip, rounding half up.
     */
    private DecimalFormat valueFormat;

    /**
     * Formatter for the seconds shown in the tooltip.
     */
    public static DecimalFormat hoursFormat;

    private static Font italicFont;

    private static final Color DARK_TEXT = new Color(50, 50, 50);

    /**
     * Formatter for numbers of regular columns.
     */
    private DecimalFormat numberFormat;

    /**
     * Fetched again from the main window on every render call.
     */
    private PhotoList photos;

    private static final Color GREEN_TEXT = new Color(50, 100, 80);

    static {
        // Built once per class load with a fixed locale, so the separators do not follow the
        // user's default locale.
        secondsFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCodec.decode(""), Region2.decodeText("")));
        hoursFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCodec.decode(""), Region2.decodeText("")));

        secondsFormat.applyPattern(TextCodec.decode(""));
        secondsFormat.setRoundingMode(RoundingMode.HALF_UP);
        hoursFormat.applyPattern(Region2.decodeText(""));
        hoursFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public TimelapseTableCellRenderer() {
        this(Region2.decodeText(""));
    }

    /**
     * pattern formats plain numeric cells, and the no-argument constructor supplies a default
     * pattern.
     */
    public TimelapseTableCellRenderer(String pattern) {
        this.setHorizontalAlignment(SwingConstants.RIGHT);
        this.numberFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCodec.decode(""), Region2.decodeText("")));
        this.numberFormat.applyPattern(pattern);

        this.valueFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCodec.decode(""), Region2.decodeText("")));
        this.valueFormat.applyPattern(TextCodec.decode(""));
        this.valueFormat.setRoundingMode(RoundingMode.HALF_UP);

        // Sizes come from the UI scale. italicFont is the base font at the small size, since
        // deriveFont(float) changes only the size.
        TimelapseTableCellRenderer.baseFont = this.getFont().deriveFont(UiScale.getInstance().menuFontSize());
        TimelapseTableCellRenderer.boldFont = TimelapseTableCellRenderer.baseFont.deriveFont(Font.BOLD);
        TimelapseTableCellRenderer.italicFont = TimelapseTableCellRenderer.baseFont.deriveFont(UiScale.getInstance().smallFontSize());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Converting the view index to the model index keeps the column numbers below valid when
        // the user reorders columns.
        column = SolvaZoMain.mainWindow.getPhotoTable().convertColumnIndexToModel(column);
        String tooltip = null;

        SolvaZoMain.getInstance();
        photos = SolvaZoMain.mainWindow.getPhotos();

        this.setOpaque(true);
        this.setFont(TimelapseTableCellRenderer.baseFont);

        // Rows past the end of the list, or rows without a photo, keep only the reset font and
        // return early.
        if (row >= photos.size()) {
            return this;
        }

        PreviewPhoto photo = photos.get(row);

        if (photo == null) {
            return this;
        }

        // Set foreground/background colors
        if (column <= PhotoTableModel.extraColumnOffset) {
            // Columns up to extraColumnOffset get light gray text, and later columns get a dimmer
            // gray. Both use the dark background.
            this.setForeground(Color.LIGHT_GRAY);
            this.setBackground(BACKGROUND_DARK);
        } else {
            this.setForeground(new Color(150, 150, 150));
            this.setBackground(BACKGROUND_DARK);
        }

        if (row >= photos.size()) {
            return this;
        }

        // set tooltip to original value
        if (value != null) {
            // A Double keeps its finer-rounded text as the tooltip. A null value in an editable
            // column, that is from extraColumnOffset + editableFromColumn onward, gets a localized
            // hint instead.
            if (value instanceof Double) {
                String formatted = this.valueFormat.format((Number) value);
                if (formatted != null) {
                    tooltip = formatted;
                }
            }
        } else if (column > PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn - 1) {
            tooltip = LocalizedText.get(Region2.decodeText(""));
        }

        // treat special cases
        switch (column) {

            // Model columns 7 to 10 only pick a foreground color here.
            case 7:
                setForeground(Palette.pink);
                break;
            case 8:
                setForeground(Palette.paleYellow);
                break;
            case 9:
                setForeground(Palette.peach);
                break;
            case 10:
                setForeground(Palette.red.brighter());
                break;

            // duration in milliseconds, shown in the largest fitting unit
            case 5:
                // When the photo's note starts with a given prefix, the first three characters of
                // the value are dropped and the cell turns dark red with a localized tooltip.
                // Otherwise the tooltip set above is cleared.
                if (value != null && photo.getNote() != null && photo.getNote().startsWith(TextCodec.decode(""))) {
                    value = new String(((String) value).substring(3));
                    this.setForeground(new Color(240, 240, 240));
                    this.setBackground(new Color(70, 50, 50));
                    tooltip = LocalizedText.get(Region2.decodeText(""));
                } else {
                    tooltip = null;
                    this.setBackground(BACKGROUND_DARK);
                }

                if (value != null && !value.toString().isEmpty() && !value.toString().equals(TextCodec.decode(""))) {
                    try {
                        // Units are derived by integer division. For example, 5,400,000 ms gives
                        // 5,400 s, 90 min and 1 h.
                        long milliSeconds = Long.parseLong((String) value);
                        long seconds = milliSeconds / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;

                        // With date and time available, the value shows seconds in one format and
                        // the tooltip shows them in another. Otherwise the value is whole seconds.
                        // From one minute upward the value is replaced below, but this tooltip is
                        // kept.
                        if (SolvaZoMain.mainWindow.getPhotos().hasDateTime()) {
                            value = secondsFormat.format(milliSeconds / 1000f);
                            tooltip = hoursFormat.format(milliSeconds / 1000f);
                        } else {
                            value = "" + milliSeconds / 1000;
                        }

                        // More than 24 hours shows days, so 90,000,000 ms, which is 25 h, gives 1.
                        // From 1 to 24 hours it shows hours plus the remaining minutes, so 90 min
                        // gives 1 and 30. From 1 to 59 minutes it shows minutes plus the remaining
                        // seconds. Under a minute the seconds text stays.
                        if (hours > 24) {
                            value = "" + hours / 24 + "";
                        } else if (hours >= 1) {
                            value = hours + "" + StringUtils.toDecimalString((int) minutes % 60);
                        } else if (minutes >= 1) {
                            value = minutes + "" + StringUtils.toDecimalString((int) seconds % 60);
                        }

                    } catch (NumberFormatException nfe) {
                        // Text that is not a number is logged and replaced by a fixed placeholder.
                        AppLogger.warn("" + value + "");
                        value = Region2.decodeText("");
                    }
                }
                setForeground(Palette.steelBlue);
                break;
            case 6:
                setForeground(Palette.steelBlue);
                break;
        }

        // Column 1 gets a red 2-pixel frame when the photo's adjustments have changes. Other cells
        // get plain 2-pixel padding, so the border is reset on each call.
        if (photos.size() > row) {
            if (column == 1 && photo.getAdjustments() != null && photo.getAdjustments().hasChanges()) {
                setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Palette.red, 2),
                        BorderFactory.createEmptyBorder(2, 2, 2, 2)));
            } else {
                setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
            }
        }

        // mark for rebuild
        SolvaZoMain.getInstance();
        // Photos that need a rebuild are tinted in column 1. In debug mode their tooltip lists the
        // changes, with newlines replaced.
        if (SolvaZoMain.mainWindow.getPhotos().size() > row && column == 1) {
            if (photo.needsRebuild()) {

                if (LRTSettings.getInstance()._debug) {
                    tooltip = photo.describeChanges();
                    tooltip = "" + tooltip.replace("\n", TextCodec.decode(""));
                }

                this.setBackground(new Color(70, 50, 50));
            }
        }

        // empty values
        if (value == null) {
            // Empty cells are darkened. Editable columns show a centered placeholder, column 3
            // flags photos with too many failures, and all other cells clear the text left over
            // from the previous cell.
            this.setBackground(this.getBackground().darker());

            if (column > PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn - 1) {
                this.setForeground(new Color(110, 80, 80));
                this.setHorizontalAlignment(SwingConstants.CENTER);
                this.setText(Region2.decodeText(""));
            } else if (column == 3
                    && photos.size() > row && photos.get(row).hasTooManyFailures()) {
                this.setForeground(Palette.red);
                this.setFont(TimelapseTableCellRenderer.italicFont);
                this.setText(TextCodec.decode(""));
                tooltip = "" + LocalizedText.get(Region2.decodeText("")) + "";
            } else
                this.setText("");
        } else {

            // Zero counts in the two columns right after extraColumnOffset are hidden, and NaN
            // doubles show as empty.
            if (value instanceof Integer asInteger) {
                this.setText(asInteger.toString());
                // hide value if it is zero
                if ((column == PhotoTableModel.extraColumnOffset + 1 || column == PhotoTableModel.extraColumnOffset + 2) && (Integer) value == 0) {
                    this.setText("");
                }
            } else if (value instanceof Double asDouble) {
                if (((Double) value).isNaN()) {
                    this.setText("");
                } else {
                    this.setText(this.numberFormat.format(asDouble.doubleValue()));
                }

            } else if (value instanceof Number asNumber) {
                this.setText(this.numberFormat.format(asNumber.doubleValue()));

            } else if (value instanceof OffsetValue) {
                // offsets are tinted red by their magnitude
                double ev = ((OffsetValue) value).getValue();
                // |ev| is scaled so that 0.25 reaches full red. An ev of 0.1 gives lightness 102
                // and background (179, 77, 77). An ev of 0.25 or more clamps to 255, giving (255,
                // 1, 1).
                int lightness = (int) (Math.abs(ev) * 4d * 255);

                if (lightness > 255) {
                    lightness = 255;
                }

                int otherColors = 128 - lightness / 2;
                this.setBackground(new Color(128 + lightness / 2, otherColors, otherColors));
                this.setText(this.numberFormat.format(ev));

            } else if (value instanceof String) {
                this.setText((String) value);
            }

            // Column 0 is drawn bold in dark text.
            if (column == 0) {
                this.setForeground(BASE_TEXT_COLOR);
                this.setFont(TimelapseTableCellRenderer.boldFont);
            }

            // set up brightness columns
            if (column == 2 || column == 3) {

                this.setHorizontalAlignment(SwingConstants.CENTER);

                // While the photo is busy, column 3 uses a muted italic-named small font. A value
                // of -1 shows as empty with its own tooltip, and any other value is cut to a whole
                // number.
                if (column == 3 && photos.size() > row && photos.get(row).isBusy()) {
                    this.setBackground(new Color(100, 50, 80));
                    this.setForeground(Palette.lightGray.darker());
                    this.setFont(TimelapseTableCellRenderer.italicFont);

                    if ((Double) value == -1) {
                        setBackground(new Color(70, 45, 60));
                        value = "";
                        tooltip = LocalizedText.get(TextCodec.decode(""));

                    } else {
                        value = ((Double) value).intValue() + "";
                        tooltip = LocalizedText.get(Region2.decodeText(""));
                    }
                    setValue(value);

                } else {
                    this.setFont(TimelapseTableCellRenderer.baseFont);

                    if (value != null && value instanceof Double) {
                        // A brightness from 0 to 1 becomes a gray level. For example, 0.5 gives
                        // 127, so the text is 207, and 0.8 gives 204, so the text is 124. Text is
                        // offset by 80 toward the opposite side for contrast. Negatives clamp to
                        // 0, and values above 1 leave the colors unchanged.
                        int color = (int) (NumberFormatUtils.round((Double) value, 3) * 255d);

                        if (color < 0) {
                            color = 0;
                        }

                        if (color < 256) {
                            this.setBackground(new Color(color, color, color));
                            if (color < 128) {
                                this.setForeground(new Color(color + 80, color + 80, color + 80));
                            } else {
                                this.setForeground(new Color(color - 80, color - 80, color - 80));
                            }
                        }
                    }
                }
            }

        }

        // Mark selected row
        if (isSelected) {
            // Selection brightens both colors. In column 2, a background whose blue exceeds 200
            // switches the text to mid gray so it stays readable.
            this.setBackground(this.getBackground().brighter());
            this.setForeground(this.getForeground().brighter());

            if (column == 2 && this.getBackground().getBlue() > 200) {
                this.setForeground(new Color(128, 128, 128));
            }
        }

        // mark changing photo
        if (column == 1 && row == SolvaZoMain.mainWindow.photoSlider.getValue()) {
            // While the photo slider is being dragged, column 1 of the row at the slider's value
            // turns green.
            if (SolvaZoMain.mainWindow.photoSlider.getValueIsAdjusting()) {
                this.setBackground(new Color(70, 90, 0));
            }
        }

        // A null tooltip removes any tooltip left over from the previous cell.
        this.setToolTipText(tooltip);

        return this;
    }
}
