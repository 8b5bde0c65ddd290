/*
 * Icon JButton that holds its owner window and mode and click counters, both starting at zero.
 */
package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

@SuppressWarnings("serial")
class ToolbarButton extends JButton {
	int mode;
	int clicks = 0;
	final MainWindow owner;

	ToolbarButton(MainWindow owner, Icon icon) {
		super(icon);
		this.owner = owner;

		mode = 0;

	}
}
