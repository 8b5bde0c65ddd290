package unnamed;

import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a number of the photo table right-aligned, as a whole number or with its decimals; a text that is
 * no number is shown as it is.
 */
public class NumberCellRenderer extends DefaultTableCellRenderer {

	private final NumberFormat format;

	public NumberCellRenderer(boolean integer) {
		format = integer ? NumberFormat.getIntegerInstance() : NumberFormat.getNumberInstance();
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	protected void setValue(Object value) {
		if (value instanceof Number) {
			setText(format.format(value));
			return;
		}
		if (value instanceof String && !((String) value).isEmpty()) {
			try {
				setText(format.format(Double.parseDouble((String) value)));
				return;
			} catch (NumberFormatException e) {
				// not a number: shown as it is
			}
		}
		super.setValue(value);
	}
}
