/*
 * Edits a numeric table cell through a small undecorated dialog placed over the cell, holding a
 * formatted text field, a slider and min and max labels, while the cell itself shows a readout
 * renderer. getTableCellEditorComponent sets the allowed range, loads the value, positions the
 * dialog in screen coordinates and installs a transparent glass pane on the table's root pane.
 * stopCellEditing parses the typed text according to the field value's type, checks it against the
 * range, and then either commits, refreshes the table and hides the dialog, or restores the
 * original value. The listeners created in the constructor receive this editor and share its
 * public fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PreviewPhoto;

public class PopupNumberCellEditor extends AbstractCellEditor
        implements TableCellEditor {    
    
	/**
	 * Value passed in when editing starts; stopCellEditing puts it back into the text field when
	 * an edit is rejected.
	 */
	public Object originalValue;
    /**
     * Inclusive bounds used by the range check in stopCellEditing and as the slider limits; for
     * the base photo column they are reset per row on each edit.
     */
    public double minValue;
    public double maxValue;

    public ScaledSlider slider;

    public Font inputFont;
    public Font labelFont;

    public JPanel panel;

    public JFormattedTextField textField;

    public final JComponent glassPane;

    public JLabel minLabel;
    public JLabel maxLabel;

    /**
     * Formats the min and max labels in decimal mode and builds the readout text on commit and
     * cancel.
     */
    public DecimalFormat formatter;

    /**
     * Formats the min and max labels in whole-number mode.
     */
    public DecimalFormat sliderFormatter;

    /**
     * Row most recently opened for editing, returned by getRowIndex.
     */
    public int rowIndex;

    public JDialog popup;
    
    /**
     * Text shown right after the value is loaded; stopCellEditing treats an unchanged text as a
     * cancel.
     */
    public String originalText = "";

    /**
     * One static format shared by the decimal-mode text fields of every editor instance.
     */
    public static NumberFormat numberFormat =
            NumberFormat.getInstance(new Locale(TextDecoder.decode(""), TextDecoder2.decode((Object) "")));

    public int columnType;

    /**
     * Component handed back to the table as the in-cell editor; typing happens in the popup, and
     * only the readout text changes on commit or cancel.
     */
    public TimelapseTableCellRenderer readout;
    
    /**
     * Picks decimal or whole-number behaviour; it is compared against the mode strings in the
     * constructor and again on every edit.
     */
    public String editorMode = "";

    public PopupNumberCellEditor(double min, double max, String
            editorType, int columnType){

        SolvaZoMain.getInstance();
		// Modeless dialog owned by the static main window; the getInstance result just above is
		// not used.
		this.popup = new JDialog(SolvaZoMain.mainWindow, false);

        this.readout = new TimelapseTableCellRenderer();

        this.originalValue = null;
        this.originalText = "";

        // These defaults are replaced by the min and max arguments further down, so the range
        // starts as the constructor arguments.
        this.maxValue = Double.MAX_VALUE;
        this.minValue = Double.MIN_VALUE;

        this.panel = new JPanel();

        this.maxLabel = new JLabel();
        this.minLabel = new JLabel();

        // Built with zero bounds; its scale is set per mode below, and its bounds are set on every
        // edit.
        this.slider = new ScaledSlider(0, 0, 0, 0.001);

        this.glassPane =  new JPanel(null);

        this.inputFont =
                new Font(TextDecoder.decode(""), Font.BOLD,
                        (int)UiScale.getInstance().iconFontSize());

        this.labelFont =
                new Font(TextDecoder2.decode((Object) ""), Font.BOLD,
                        (int)UiScale.getInstance().bodyFontSize());

        this.editorMode = "";
        
        this.columnType = 0;

        this.rowIndex = 0;

        this.maxValue = max;
        this.minValue = min;
        
        this.editorMode = editorType;
        
        this.columnType = columnType;
        
        // First mode: the slider moves in 0.01 steps and the field parses with the shared locale
        // format.
        if (editorType.equals("")){

            this.slider.setScale(0.01);

            this.textField = new JFormattedTextField(numberFormat);
        }
        else if (editorType.equals("")){
            // Returns before the field, formatters, listeners and layout are set up, so those stay
            // null for this mode.
            return;
        }
        else {
            
            // Whole-number mode: slider step 1 and no grouping separators, so 12345 is shown as
            // 12345, not with a comma.
            this.slider.setScale(1);

            DecimalFormat wholeNumberFormat = new DecimalFormat();
            wholeNumberFormat.setGroupingUsed(false);
            
            this.textField = new JFormattedTextField(wholeNumberFormat);
        }
        
        // A transparent pane with no layout covers the window without drawing; while it is
        // visible, clicks on the window reach CellEditStopper and not the components beneath it.
        this.glassPane.setLayout(null);
        this.glassPane.setOpaque(false);

        this.glassPane.addMouseListener(new CellEditStopper(this));

		this.popup.setUndecorated(true);
		// Alpha 80 gives the undecorated dialog a translucent grey backdrop.
		this.popup.setBackground(new Color(50,50,50,80));

        this.formatter =
                (DecimalFormat) NumberFormat.getInstance(new Locale(
                        TextDecoder.decode(""), TextDecoder2.decode((Object) "")));
        this.formatter.applyPattern(TextDecoder.decode(""));

        this.sliderFormatter =
                (DecimalFormat) NumberFormat.getInstance(new Locale(
                        TextDecoder2.decode((Object) ""), TextDecoder.decode("")));
        this.sliderFormatter.applyPattern(TextDecoder2.decode((Object) ""));

        this.readout.setFont(this.readout.getFont().deriveFont(
                UiScale.getInstance().labelFontSize()));

        this.textField.setFont(this.inputFont);
        this.textField.setHorizontalAlignment(JTextField.CENTER);
        this.textField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        // Each listener receives this editor so that it can read and change its public fields.
        this.textField.getDocument().addDocumentListener(new
				RangeValidationListener(this));

        this.textField.addKeyListener(new TableCellKeyAdapter(this));

        this.slider.addChangeListener(new SliderChangeHandler(this));

		this.popup.getContentPane().add(panel);

        this.panel.setLayout(new BorderLayout());

        this.panel.add(this.textField, TextDecoder.decode(""));

		this.minLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.maxLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		this.minLabel.setBorder(
				BorderFactory.createEmptyBorder(2, 2, 2, 2));

		this.maxLabel.setBorder(
				BorderFactory.createEmptyBorder(2, 2, 2, 2));

		this.minLabel.setFont(this.labelFont);
		this.maxLabel.setFont(this.labelFont);

        // -----------------
        // Panel to display the min and max values, the min left
        // justified and the max right justified
        // -----------------

        JPanel metrics = new JPanel();
        // One row with two equal cells, so the min label sits in the left half and the max label
        // in the right half.
        metrics.setLayout(new GridLayout(1,2));
        metrics.add(this.minLabel);
        metrics.add(this.maxLabel);

        this.panel.add(metrics, TextDecoder2.decode((Object) ""));

        this.panel.add(slider, TextDecoder.decode(""));
	}
	
	/**
	 * Sets the range, loads the value into the field and slider, places the popup over the cell,
	 * shows the glass pane and popup, and returns the readout as the cell component.
	 */
	@Override
    public Component getTableCellEditorComponent(JTable table,
			Object value, boolean isSelected, int row, int column) {

        this.rowIndex = row;

        // For the base photo column the range depends on the row's photo: a matching label gives a
        // fixed range of -10 to 10; otherwise the ParameterTable bounds for COL_BASE apply.
        if (this.columnType == PreviewPhoto.COL_BASE + PhotoTableModel.extraColumnOffset) {

            PreviewPhoto photo = SolvaZoMain.mainWindow.getPhotos().get(row);

            if (photo.getLabel() != null && photo.getLabel().equals(TextDecoder2.decode((Object) ""))) {
                this.maxValue = 10;
                this.minValue = -10;
            } else {
                this.maxValue = ParameterTable.getInstance().getMaximum(PreviewPhoto.COL_BASE);
                this.minValue = ParameterTable.getInstance().getMinimum(PreviewPhoto.COL_BASE);
            }
        }

        // The slider gets its value first and its new min/max afterwards
        textField.setValue(value);

        this.originalValue = value;

        // Captured after setValue, so it holds the formatted text the user sees, not the raw
        // value.
        this.originalText = textField.getText();

        if (this.editorMode.equals("")) {

            this.slider.setScale(0.01D);

            // The cast from Object to double needs a Double at runtime; any other type throws
            // ClassCastException.
            this.slider.setScaledValue((double) value);

            this.maxLabel.setText(this.formatter.format(this.maxValue));
            this.minLabel.setText(this.formatter.format(this.minValue));
        }
        else if (this.editorMode.equals("")){

            // This mode returns a fresh plain text field and skips the slider, the positioning and
            // the popup.
            return new JTextField();
        }
        else {

            this.slider.setScale(1.0D);

            // Needs an Integer value here, just as decimal mode needs a Double.
            this.slider.setValue((int) value);

            this.maxLabel.setText(this.sliderFormatter.format(this.maxValue));
            this.minLabel.setText(this.sliderFormatter.format(this.minValue));
        }

		this.slider.setScaledMax(this.maxValue);
		this.slider.setScaledMin(this.minValue);

        SolvaZoMain.getInstance();

        // The popup is a top-level dialog, so the cell rectangle is converted to screen
        // coordinates.
        Rectangle rect = SolvaZoMain.mainWindow.
				getTable().getCellRect(row, column, false);

		Point pt  = rect.getLocation();

        SolvaZoMain.getInstance();

        SwingUtilities.convertPointToScreen(pt,
				SolvaZoMain.mainWindow.getTable());

        int x = pt.x;
		int y = pt.y;

		int w = 130;
		int h = 65;

        // Right and bottom edges of the main window in screen space. For example, with window x
        // 100 and width 800, xSize is 900; a cell at x 850 gives 850+130=980>900, so x becomes
        // 770.
        int xSize = (int) SolvaZoMain.mainWindow.
				getBounds().getWidth() + SolvaZoMain.mainWindow.getBounds().x;

        int ySize = (int) SolvaZoMain.mainWindow.
				getBounds().getHeight() + SolvaZoMain.mainWindow.getBounds().y;

        // what if too far to right to fit?
		if( x + w >  xSize) {
			x = xSize - w;
		}

        // what if too far to bottom
		if( y + h > ySize) {
			y = ySize - h;
		}

        // Applied after clamping, this shifts the popup 20 left and 10 up from the cell corner.
        x = x - 20;
		y = y - 10;

        popup.setBounds(x, y, w, h);

        // The caret is reset and then everything is selected once the popup is visible, so typing
        // replaces the whole value.
        textField.setCaretPosition(0);

		JRootPane rootPane = table.getRootPane();
		// Replaces whatever glass pane the table's root pane had, on every edit.
		rootPane.setGlassPane(glassPane);
		glassPane.setVisible(true);

		popup.setVisible(true);

        textField.selectAll();

		return this.readout;
	}

    /**
     * Drops every occurrence of c; for example "1,234" with ',' gives "1234", and empty text gives
     * "".
     */
    public static String stripChar(String text, char c) {
        String stripped = "";
        for (int n = 0; n < text.length(); ++n) {
            if (text.charAt(n) != c) {
                stripped = stripped + text.charAt(n);
            }
        }
        return stripped;
    }
    
	/**
	 * Returns false without committing when the text is unchanged or invalid. Invalid means the
	 * text does not parse as the field value's type or falls outside minValue..maxValue.
	 */
	@Override
    public boolean stopCellEditing() {

        if (textField.getText().equals(this.originalText)) {
            cancelCellEditing();
            return false;
        }

        boolean validEdit = true;

        double inputValue = 0;

        if (textField.getValue() instanceof Double) {

            try {
                // Commas are not stripped here, so "1,5" fails to parse and the edit is rejected.
                inputValue = Double.valueOf(textField.getText().trim());
            } catch (NumberFormatException e) {
                validEdit = false;
            }
        }
        else if (textField.getValue() instanceof Integer) {

            try {
                String input = textField.getText();

                // Grouping commas are removed first, so "1,234" parses as 1234.
                input = PopupNumberCellEditor.stripChar(input, ',');

                inputValue = Integer.valueOf(input.trim());
            } catch (NumberFormatException e) {
                validEdit = false;
            }
        }
        else {
            validEdit = false;
        }

        // After a failed parse inputValue stays 0, but validEdit is already false.
        if (inputValue < this.minValue || inputValue > this.maxValue){
            validEdit = false;
        }

        if (validEdit) {
            // The base class notifies the editor listeners that editing stopped.
            validEdit = super.stopCellEditing();
        }

        if (validEdit) {

			this.popup.setVisible(false);
			this.glassPane.setVisible(false);

            try {
                // The typed text is parsed and reformatted with the decimal formatter; if parsing
                // fails, the raw text is shown instead.
                float numericValue =
                        this.formatter.parse(this.textField.getText()).floatValue();

                this.readout.setText(this.formatter.format(numericValue));
            }
            catch (ParseException pe) {
                this.readout.setText(this.textField.getText());
            }

            SolvaZoMain.mainWindow.refreshTable();

            // The base call is made again after the refresh, and its result is returned.
            validEdit = super.stopCellEditing();

            return validEdit;
        }

        // On rejection the popup and glass pane stay visible, and the field returns to its opening
        // value.
        this.textField.setValue(this.originalValue);

        super.stopCellEditing();

        SolvaZoMain.mainWindow.refreshTable();


        return false;
    }

    @Override
    public void cancelCellEditing() {

        // Listeners are notified of the cancel before the popup and glass pane are hidden.
        super.cancelCellEditing();

        this.popup.setVisible(false);
        this.glassPane.setVisible(false);

        // Only Double values update the readout; other types leave its text unchanged.
        if (this.textField.getValue() instanceof Double) {
            this.readout.setText(this.formatter.format((Double)
                    this.textField.getValue()));
        }
    }

    /**
     * Mouse events need a double click: a click count of 1 returns false and 2 returns true. Any
     * other event, or null, returns true.
     */
    @Override
    public boolean isCellEditable(EventObject event) {

		boolean editable = true;

        if (event instanceof MouseEvent) {
            int clicksToEdit = 2;

            editable = (((MouseEvent)event).getClickCount() >= clicksToEdit);
        }
        
        return editable;
	}

    /**
     * The result type follows the field value's type, after commas are stripped: "1,234" gives
     * Integer 1234 when the value is an Integer, and other types return the trimmed text.
     * Unparseable text throws NumberFormatException.
     */
    @Override
    public Object getCellEditorValue() {

        JFormattedTextField formattedTextField = textField;

        Object value = formattedTextField.getValue();

        String input = formattedTextField.getText().trim();

        if (value instanceof Double) {
            return Double.valueOf(PopupNumberCellEditor.stripChar(input, ','));
        }
        else if (value instanceof Integer) {
            return Integer.valueOf(PopupNumberCellEditor.stripChar(input, ','));
        }
        else {
            return input;
        }
    }

    public int getRowIndex() {
        return this.rowIndex;
    }

}
