package unnamed;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a text of the photo table left-aligned, with the whole text as its tool tip.
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

	public TextCellRenderer() {
		setHorizontalAlignment(SwingConstants.LEFT);
	}

	@Override
	protected void setValue(Object value) {
		super.setValue(value);
		setToolTipText(value == null ? null : value.toString());
	}
}
