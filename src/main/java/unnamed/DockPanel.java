package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the main window that holds the docked views beside the photo table.
 */
public class DockPanel extends JPanel {

	public DockPanel() {
		super(new BorderLayout());
		setOpaque(false);
	}
}
